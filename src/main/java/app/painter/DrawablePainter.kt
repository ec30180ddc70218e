/*
 * Adapts an Android Drawable to a Compose Painter. Compose state holds an invalidation counter and
 * the intrinsic size. The drawable's callback bumps both whenever the drawable invalidates itself,
 * and because onDraw reads the counter, each bump triggers a redraw. Remembering the painter
 * attaches that callback, makes the drawable visible and starts any animation. Forgetting or
 * abandoning it undoes those steps in reverse order. Alpha, color filter and layout direction are
 * pushed straight onto the drawable.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    /**
     * Read only in onDraw, so each increment from the callback invalidates the draw.
     */
    private var invalidationCount by mutableStateOf(0)
    /**
     * Becomes Size.Unspecified when either intrinsic dimension is negative.
     */
    private var drawableIntrinsicSize by mutableStateOf(drawable.toPackedSize())

    init {
        // Update the drawable's bounds to match the intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 onto the drawable's 0..255 range, so 0.5 gives 127.5, which rounds to 128;
        // values outside the range are clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val layoutDirectionInt =
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }

        // Returns the drawable's own answer on whether the direction change needs a redraw.
        return drawable.setLayoutDirection(layoutDirectionInt)
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Ensures that the drawable is updated when its invalidated.
            // See [onRemembered].
            invalidationCount

            // Bounds follow the draw area on every draw and replace the intrinsic bounds set in
            // init; fractional sizes are rounded.
            drawable.setBounds(
                0,
                0,
                size.width.roundToInt(),
                size.height.roundToInt(),
            )

            // Restoring in finally keeps canvas saves and restores balanced even if the drawable
            // throws while drawing.
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    /**
     * A callback used to invalidate a Painter.
     */
    private val callback by lazy { DrawableCallback() }

    override fun onRemembered() {
        // The callback is attached before the animation starts, so the first frame requests reach
        // the main handler.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize

    private inner class DrawableCallback : Drawable.Callback {
        override fun invalidateDrawable(
            d: Drawable,
        ) {
            invalidationCount += 1
            // The size is refreshed too, since an invalidation can follow a change in intrinsic
            // dimensions.
            drawableIntrinsicSize = drawable.toPackedSize()
        }

        override fun scheduleDrawable(
            d: Drawable,
            what: Runnable,
            time: Long,
        ) {
            // Frame runnables run on the main thread at the uptime the drawable requests.
            getMainHandler().postAtTime(what, time)
        }

        override fun unscheduleDrawable(
            d: Drawable,
            what: Runnable,
        ) {
            getMainHandler().removeCallbacks(what)
        }
    }
}
