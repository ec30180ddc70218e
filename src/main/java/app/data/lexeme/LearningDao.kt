/*
 * Declares storage for per-lexeme learning progress and dated learning reviews, with suspending
 * one-shot calls plus Flow queries for observers; progress data and review data are cleared by
 * separate calls.
 */
package app.data.lexeme

import app.data.LearningProgress
import app.data.LearningReview
import org.threeten.bp.LocalDate as CalendarDate
import kotlinx.coroutines.flow.Flow

interface LearningDao {

    suspend fun findLearningProgressByLexemeId(lexemeId: String): LearningProgress?

    fun findLearningProgressFlowByLexemeId(lexemeId: String): Flow<LearningProgress?>

    suspend fun insertLearningProgress(lexemeId: String, progress: LearningProgress)

    suspend fun updateLearningProgress(progress: LearningProgress)

    /**
     * Unlike updateLearningProgress, this variant names the target lexeme by id alongside the new
     * progress.
     */
    suspend fun updateLearningProgressForLexeme(lexemeId: String, learningProgress: LearningProgress)

    suspend fun removeLearningProgressForLexeme(lexemeId: String)

    suspend fun clearLearningProgressData()

    suspend fun findLearningReviewByLexemeIdAndDate(
        lexemeId: String,
        date: CalendarDate,
    ): LearningReview?

    fun hasReviewTodayFlow(): Flow<Boolean>

    /**
     * Both bounds are calendar dates; each result row carries a lexeme id with a review date and a
     * first review date.
     */
    suspend fun getLearningReviewTotalResultForRange(
        from: CalendarDate,
        to: CalendarDate,
    ): List<LearningReviewTotalResult>

    suspend fun insertReview(review: LearningReview)

    suspend fun updateReview(review: LearningReview)

    suspend fun updateReviewForLexemeAndDate(
        lexemeId: String,
        date: CalendarDate,
        review: LearningReview
    )

    /**
     * Reviews are addressed by lexeme id plus date, as in the lookup and update above.
     */
    suspend fun removeReview(lexemeId: String, date: CalendarDate)

    suspend fun clearLearningReviewData()

    data class LearningReviewTotalResult(
        val lexemeId: String,
        val reviewDate: CalendarDate,
        val firstReviewDate: CalendarDate,
    )
}
