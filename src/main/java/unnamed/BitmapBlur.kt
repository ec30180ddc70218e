/*
 * Blurs a bitmap with RenderScript's intrinsic blur. The pixels are copied into a mutable
 * ARGB_8888 bitmap, blurred, and written back into that copy.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * Returns a blurred copy of the bitmap; the radius is limited to the 1..25 px the blur supports.
 */
@Suppress("DEPRECATION")
fun Bitmap.blur(context: Context, radius: Float): Bitmap {
    // The copy is both the source of the blur and the bitmap that receives the result.
    val output = copy(Bitmap.Config.ARGB_8888, true)
    val renderScript = RenderScript.create(context)
    try {
        val input = Allocation.createFromBitmap(renderScript, output)
        val blurred = Allocation.createTyped(renderScript, input.type)
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
            // The radius is clamped, so 0.5 becomes 1 and 40 becomes 25.
            setRadius(radius.coerceIn(1f, 25f))
            setInput(input)
            forEach(blurred)
        }
        blurred.copyTo(output)
    } finally {
        // Destroying the context in finally frees it even when allocation or the blur throws.
        renderScript.destroy()
    }
    return output
}
