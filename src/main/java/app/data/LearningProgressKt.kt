/*
 * Returns a copy set back to FOR_LEARNING with a zero interval and the given next review date,
 * keeping the id and firstReviewDate.
 */
package app.data

import org.threeten.bp.LocalDate as CalendarDate

fun LearningProgress.resetForLearning(nextReviewDate: CalendarDate): LearningProgress {
    return this.copy(
        nextReviewDate = nextReviewDate,
        reviewIntervalDays = 0,
        status = LearningProgress.LearningProgressStatus.FOR_LEARNING
    )
}
