/*
 * Coil transitions that show a loaded image in a target. The Factory decides per result: only
 * successful results not served from the memory cache get a CrossfadeTransition, and everything
 * else goes to Transition.Factory.NONE. The transition wraps the target's current drawable and the
 * result's drawable in a CrossfadeDrawable and hands it to the target's success or error callback.
 */
package transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * Crossfade between the target's current drawable and the result's drawable.
 *
 * 这种转换对于从[DataSource.MEMORY_CACHE]加载的内容无效.
 */
class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val crossfadeEnabled: Boolean,
) : Transition {

    /**
     * Checked here as well as in the Factory, so a direct constructor call with 0 or a negative
     * duration also throws IllegalArgumentException.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // fadeStart is false only for a SuccessResult whose isPlaceholderCached is true. Any other
        // result gets true.
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.drawable,
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = crossfadeEnabled,
        )
        when (result) {
            is ErrorResult -> target.onError(drawable)
            is SuccessResult -> target.onSuccess(drawable)
        }
    }

    class Factory(
        private val durationMillis: Int = 100,
        private val crossfadeEnabled: Boolean = false,
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            // Only successful results that were not served from the memory cache are crossfaded.
            if (result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE) {
                return Transition.Factory.NONE.create(target, result)
            }
            return CrossfadeTransition(target, result, durationMillis, crossfadeEnabled)
        }

        /**
         * Equality and hash depend only on the two settings, so factories built with the same
         * settings are interchangeable. For example, the defaults hash to 31 * 100 + 1237
         * (false.hashCode()) = 4337.
         */
        override fun equals(other: Any?) = other is Factory &&
            durationMillis == other.durationMillis &&
            crossfadeEnabled == other.crossfadeEnabled

        override fun hashCode() = 31 * durationMillis + crossfadeEnabled.hashCode()
    }
}
