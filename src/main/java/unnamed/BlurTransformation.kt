/*
 * Coil image transformation that passes each loaded bitmap to the blur extension with a fixed
 * radius.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

class BlurTransformation(private val context: Context, private val radius: Float) : Transformation {
    /**
     * Including the radius keeps cached results for different radii separate.
     */
    override val cacheKey: String = BlurTransformation::class.java.name + "-" + radius

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        return input.blur(context, radius)
    }
}
