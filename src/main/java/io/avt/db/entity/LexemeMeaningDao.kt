/*
 * Room DAO for the lexeme_meanings table. It looks up a meaning by id (null when absent) or all
 * meanings of a lexeme (an empty list when none), and inserts or updates single rows.
 */
package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LexemeMeaningDao {

    @Query("SELECT * FROM lexeme_meanings WHERE id = :id")
    suspend fun findMeaningById(id: String): LexemeMeaningEntity?

    @Query("SELECT * FROM lexeme_meanings WHERE lexemeId = :lexemeId")
    suspend fun findMeaningsByLexemeId(lexemeId: String): List<LexemeMeaningEntity>

    @Insert(entity = LexemeMeaningEntity::class)
    suspend fun insert(entity: LexemeMeaningEntity)

    @Update(entity = LexemeMeaningEntity::class)
    suspend fun update(entity: LexemeMeaningEntity)
}
