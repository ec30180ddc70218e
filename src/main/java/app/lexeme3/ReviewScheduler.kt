/*
 * Spaced-repetition scheduler. review turns a rating into the next interval in days and dates it
 * from today. It marks the item KNEW once that interval passes the threshold. It also records the
 * first review date at the step from FOR_LEARNING to LEARNING. Interval sizes come from
 * PerformanceRating multipliers scaled by baseInterval.
 */
package app.lexeme3

import app.auth2.ClockSource
import app.data.LearningProgress
import app.data.LearningProgress.LearningProgressStatus
import org.threeten.bp.LocalDate as CalendarDate
import kotlin.math.max
import java.lang.Math.rint

/**
 * Defaults: baseInterval 12 feeds the rating interpolation, and knewThreshold 200 is the interval
 * in days above which an item counts as known.
 */
class ReviewScheduler(
    private val dateProvider: ClockSource,
    private val baseInterval: Int = 12,
    private val knewThreshold: Int = 200,
) {
    /**
     * Calculates the next review date for the given [progress], with given [rating].
     * Returns the LearningProgress with the [LearningProgress.nextReviewDate] and status.
     */
    fun review(progress: LearningProgress, rating: Int): LearningProgress {
        val nextInterval = computeInterval(progress.reviewIntervalDays, rating)
        val nextReviewDate = addDays(today(), nextInterval)
        val status = statusFor(nextInterval)

        return progress.copy(
            nextReviewDate = nextReviewDate,
            reviewIntervalDays = nextInterval,
            status = status,
            firstReviewDate = resolveDueDate(progress, status)
        )
    }

    /**
     * The comparison is strict, so an interval of 200 stays LEARNING and 201 becomes KNEW.
     */
    private fun statusFor(nextInterval: Int) = if (nextInterval > knewThreshold) {
        LearningProgressStatus.KNEW
    } else {
        LearningProgressStatus.LEARNING
    }

    private fun computeInterval(lastInterval: Int, rating: Int): Int {

        // The stored interval is treated as if the previous rating was rating - 1, and its
        // multiplier is divided out; ratings of 1 or less divide by 1.0.
        val lastRating = when {
            rating > 1 -> PerformanceRating.interpolate(rating - 1, baseInterval).multiplier
            else -> 1.0
        }

        // Calculate "rebased" last interval.
        val rebasedInterval = rint(lastInterval / lastRating)

        // Then calculate the next interval based on the new rating.
        val nextInterval =
            PerformanceRating.interpolate(rating, baseInterval)
                .let { max(1.0, rebasedInterval) * it.multiplier }

        return rint(nextInterval).toInt()
    }

    private fun addDays(date: CalendarDate, offset: Int): CalendarDate {
        return date.plusDays(offset.toLong())
    }

    private fun today() = dateProvider.currentInstant()

    private fun resolveDueDate(
        progress: LearningProgress,
        status: LearningProgressStatus
    ): CalendarDate? {
        // The first review date is set only when it is unset and the item moves from FOR_LEARNING
        // to LEARNING. Going straight from FOR_LEARNING to KNEW leaves it null.
        if (progress.firstReviewDate == null &&
            progress.status == LearningProgressStatus.FOR_LEARNING &&
            status == LearningProgressStatus.LEARNING
        ) {
            return today()
        }
        return progress.firstReviewDate
    }

    companion object
}
