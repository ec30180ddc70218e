/*
 * Room data access for learning progress rows, which are reached either by their own id or by
 * lexemeId. The two update queries rewrite the same four columns and differ only in which key
 * selects the rows. Their date and status arguments need type converters such as DateConverter and
 * LearningProgressConverter.
 */
package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate as CalendarDate

@Dao
interface LearningProgressDao {

    @Insert
    suspend fun insertLearningProgress(learningProgressEntity: LearningProgressEntity)

    /**
     * If several rows share a lexemeId, the single-row lookups return the first match, and the
     * flow variant emits again after every change to the table.
     */
    @Query("SELECT * FROM learning_progress WHERE lexemeId = :lexemeId")
    suspend fun findLearningProgressByLexemeId(lexemeId: String): LearningProgressEntity?

    @Query("SELECT * FROM learning_progress WHERE id = :id")
    suspend fun findLearningProgressById(id: String): LearningProgressEntity?

    @Query("SELECT * FROM learning_progress WHERE lexemeId = :lexemeId")
    fun findLearningProgressFlowByLexemeId(lexemeId: String): Flow<LearningProgressEntity?>

    /**
     * A null firstReviewDate clears that column, other columns keep their values, and an unknown
     * id updates nothing.
     */
    @Query("UPDATE learning_progress SET next_review_date = :nextReviewDate, review_interval_days = :reviewIntervalDays, status = :status, first_review_date = :firstReviewDate WHERE id = :id")
    suspend fun updateLearningProgress(id: String, nextReviewDate: CalendarDate, reviewIntervalDays: Int, status: LearningProgressEntity.Status, firstReviewDate: CalendarDate?)

    @Query("UPDATE learning_progress SET next_review_date = :nextReviewDate, review_interval_days = :reviewIntervalDays, status = :status, first_review_date = :firstReviewDate WHERE lexemeId = :lexemeId")
    suspend fun updateLearningProgressForLexeme(lexemeId: String, nextReviewDate: CalendarDate, reviewIntervalDays: Int, status: LearningProgressEntity.Status, firstReviewDate: CalendarDate?)

    /**
     * Deletes every row for the lexeme, not just one.
     */
    @Query("DELETE FROM learning_progress WHERE lexemeId = :lexemeId")
    suspend fun deleteLearningProgressForLexeme(lexemeId: String)

    /**
     * Empties the whole table.
     */
    @Query("DELETE FROM learning_progress")
    suspend fun deleteAll()
}
