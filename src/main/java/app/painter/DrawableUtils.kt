/*
 * Helpers for drawable painting: turning intrinsic dimensions into a Compose Size and sharing one
 * main-thread Handler created on first access.
 */
package app.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

private fun computeSize(drawable: Drawable): Size {
    // Both dimensions must be non-negative; a reported -1 for either gives Size.Unspecified.
    return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
}

internal fun Drawable.toPackedSize() = computeSize(this)

@get:JvmName("lazyMainHandler")
private val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

internal fun getMainHandler() = mainHandler
