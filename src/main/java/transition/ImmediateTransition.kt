/*
 * Transition that applies the result's drawable to the target at once, with no animation. Errors
 * go to onError and successes go to onSuccess.
 */
package transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class ImmediateTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
) : Transition {

    override fun transition() {
        when (result) {
            is ErrorResult -> target.onError(result.drawable)
            is SuccessResult -> target.onSuccess(result.drawable)
        }
    }

    class Factory : Transition.Factory {
        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return ImmediateTransition(target, result)
        }

        /**
         * Every Factory instance equals every other and hashes to its class's hash, since it
         * carries no settings.
         */
        override fun equals(other: Any?) = other is Factory
        override fun hashCode() = javaClass.hashCode()
    }
}
