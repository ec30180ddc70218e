package app.lexeme3

import kotlin.math.max
import kotlin.math.min

/**
 * Score multiplier used in learning activities.
 */
data class PerformanceRating(val multiplier: Double) {
    companion object {
        /** Standard rating: 1.2x multiplier */
        val STANDARD = PerformanceRating(1.2)

        /** High rating: 2.0x multiplier */
        val HIGH = PerformanceRating(2.0)

        /** Interpolates between [STANDARD] and [HIGH] ratings based on the given index
         * and total round count, determining the associated multiplier for a given round.
         * The result is clamped to the range of the two ratings. */
        fun interpolate(index: Int, roundCount: Int): PerformanceRating {
            // With roundCount 5 the step is 0.2, so index 5 gives 2.0.
            val step = (HIGH.multiplier - STANDARD.multiplier) / max(1, roundCount - 1)
            // Index is 1-based: indices 0 and 1 both give STANDARD.
            val interpolatedMultiplier = STANDARD.multiplier + (step * max(0, index - 1))
            // Indices beyond roundCount stay at HIGH.
            val ensuredRange = max(min(interpolatedMultiplier, HIGH.multiplier), STANDARD.multiplier)
            return PerformanceRating(ensuredRange)
        }
    }
}
