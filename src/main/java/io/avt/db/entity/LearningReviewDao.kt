/*
 * Room DAO for the learning_review table, where each row counts how often one lexeme was reviewed
 * on one date. Rows are written either as whole entities or by lexeme and date. Reads return
 * single rows, a live daily total, or lexeme/date pairs joined with learning_progress over a date
 * range.
 */
package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import org.threeten.bp.LocalDate as CalendarDate
import kotlinx.coroutines.flow.Flow

@Dao
interface LearningReviewDao {

    /**
     * Insert and the entity update below both work on the entity's primary key id.
     */
    @Insert(entity = LearningReviewEntity::class)
    suspend fun insertLearningReview(entity: LearningReviewEntity)

    @Update(entity = LearningReviewEntity::class)
    suspend fun updateLearningReview(entity: LearningReviewEntity)

    /**
     * Sets the count of the lexeme's review on that date.
     */
    @Query("UPDATE learning_review SET reviewCount = :count WHERE lexemeId = :lexemeId AND reviewDate = :date")
    suspend fun updateLearningReview(lexemeId: String, date: CalendarDate, count: Int)

    /**
     * SUM over no rows is NULL, so COALESCE turns a day with no reviews into 0. Rows with counts 2
     * and 3 on the date give 5. The Flow emits again when the table changes.
     */
    @Query("SELECT COALESCE(SUM(reviewCount), 0) FROM learning_review WHERE reviewDate = :date")
    fun findLearningReviewCountByDate(date: CalendarDate): Flow<Int>

    @Query("SELECT * FROM learning_review WHERE id = :id")
    suspend fun findLearningReviewById(id: String): LearningReviewEntity?

    @Query("SELECT lp.lexemeId, lr.reviewDate, lp.firstReviewDate FROM learning_progress lp INNER JOIN learning_review lr ON lp.lexemeId = lr.lexemeId WHERE reviewDate BETWEEN :start AND :end")
    suspend fun getLearningReviewTotalResultForRange(start: CalendarDate, end: CalendarDate):
            List<LearningReviewTotalResult>

    @Query("SELECT * FROM learning_review WHERE lexemeId = :lexemeId AND reviewDate = :date")
    suspend fun findLearningReviewByLexemeIdAndDate(lexemeId: String, date: CalendarDate):
            LearningReviewEntity?

    @Query("DELETE FROM learning_review")
    suspend fun deleteAll()

    /**
     * Like the count update, this removes the lexeme's review on that date.
     */
    @Query("DELETE FROM learning_review WHERE lexemeId = :lexemeId AND reviewDate = :date")
    suspend fun deleteLearningReview(lexemeId: String, date: CalendarDate)

    /**
     * The query returns one of these per joined pair, and BETWEEN includes both ends. A lexeme
     * reviewed on three dates inside the range gives three rows, each with the same
     * firstReviewDate.
     */
    data class LearningReviewTotalResult(
        val lexemeId: String,
        val reviewDate: CalendarDate,
        val firstReviewDate: CalendarDate?,
    )
}
