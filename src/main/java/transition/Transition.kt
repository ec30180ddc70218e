package transition

import coil.request.ImageResult

/**
 * Hands an image result to a [TransitionTarget], with or without an animation.
 */
interface Transition {

    fun transition()

    interface Factory {

        fun create(target: TransitionTarget, result: ImageResult): Transition

        companion object {
            /** Applies the result at once, with no animation. */
            @JvmField
            val NONE: Factory = ImmediateTransition.Factory()
        }
    }
}
