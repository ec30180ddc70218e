package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import date.CalendarDate
import kotlinx.coroutines.flow.Flow

@Dao
interface LearningReviewDao {

    @Insert(entity = LearningReviewEntity::class)
    suspend fun insertLearningReview(entity: LearningReviewEntity)

    @Update(entity = LearningReviewEntity::class)
    suspend fun updateLearningReview(entity: LearningReviewEntity)

    /**
     * Changes nothing unless the stored reviewDate also equals date, even when the id matches.
     */
    @Query("UPDATE learning_review SET reviewCount = :count WHERE id = :id AND reviewDate = :date")
    suspend fun updateLearningReview(id: String, date: CalendarDate, count: Int)

    /**
     * Adds up the counts of every lexeme reviewed on that date.
     */
    @Query("SELECT SUM(reviewCount) FROM learning_review WHERE reviewDate = :date")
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
     * Like the count update, this needs both id and date to match before a row is removed.
     */
    @Query("DELETE FROM learning_review WHERE id = :id AND reviewDate = :date")
    suspend fun deleteLearningReview(id: String, date: CalendarDate)

    /**
     * One row per review whose date falls in the inclusive range, paired with the lexeme's
     * progress row by lexemeId.
     */
    data class LearningReviewTotalResult(
        val lexemeId: String,
        val reviewDate: CalendarDate,
        val firstReviewDate: CalendarDate?,
    )
}
