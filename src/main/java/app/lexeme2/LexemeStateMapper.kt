/*
 * Maps a lexeme's learning progress into the view object for its progress section. createState
 * only delegates to buildState, which copies the review dates and interval and derives two flags.
 */
package app.lexeme2

import app.zalnetor.learningprogress.LearningProgressVO
import app.data.LearningProgress
import app.data.LearningProgress.LearningProgressStatus
import org.threeten.bp.LocalDate as CalendarDate
import io.avt.presentation.lexeme.Lexeme

internal fun createState(
    learningProgress: LearningProgress,
    lexeme: Lexeme,
    isReviewDisabled: Boolean,
    currentDate: CalendarDate,
    isExpanded: Boolean,
): LearningProgressVO = buildState(learningProgress, lexeme, isReviewDisabled, currentDate, isExpanded)

/**
 * Reset is enabled only while review is allowed and the lexeme is not loading. The section shows
 * just for FOR_LEARNING, LEARNING and KNEW, and any other status hides it.
 */
private fun buildState(
    learningProgress: LearningProgress,
    lexeme: Lexeme,
    isReviewDisabled: Boolean,
    currentDate: CalendarDate,
    isExpanded: Boolean,
) = LearningProgressVO(
    nextReviewDate = learningProgress.nextReviewDate,
    currentDate = currentDate,
    reviewIntervalDays = learningProgress.reviewIntervalDays,
    resetIsEnabled = !isReviewDisabled && !lexeme.isLoading,
    isExpanded = isExpanded,
    isLearningProgressVisible = learningProgress.status == LearningProgressStatus.FOR_LEARNING ||
            learningProgress.status == LearningProgressStatus.LEARNING ||
            learningProgress.status == LearningProgressStatus.KNEW,
)
