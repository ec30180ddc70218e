/*
 * Holds the allowed review-interval steps and the due-after-delay check.
 */
package solsalin

object ReviewIntervals {

    private val shortSteps = (5..10).toList()
    private val longSteps = (5..30).toList()

    const val defaultInterval = 8

    /**
     * Rounds down, so 7 gives 3.
     */
    fun halfOf(interval: Int) = (0.5f * interval).toInt()

    fun stepsFor(daysExperimental: Boolean): List<Int> = when (daysExperimental) {
        true -> longSteps
        else -> shortSteps
    }

    fun clampToSteps(interval: Int, daysExperimental: Boolean): Int {
        val steps = ReviewIntervals.stepsFor(daysExperimental)
        // Values below the first step reset to the default 8, not to 5. For example, 3 gives 8,
        // while 40 with long steps gives 30.
        return when {
            interval in steps -> interval
            interval > steps.last() -> steps.last()
            else -> ReviewIntervals.defaultInterval
        }
    }

    fun isDueAfterDelay(currentInterval: Int, orderPriority: Int, daysGone: Int): Boolean {
        // An interval of 8 gives 8 + 4 = 12 days.
        val thresholdDays = currentInterval + ReviewIntervals.halfOf(currentInterval)
        val isDue01 = orderPriority == 0
        val isDue02 = daysGone >= thresholdDays
        return isDue01 and isDue02
    }
}
