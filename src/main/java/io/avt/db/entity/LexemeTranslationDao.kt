/*
 * Inserts, updates and fetches single lexeme translation rows by id; an insert replaces any
 * existing row with the same primary key instead of failing.
 */
package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LexemeTranslationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lexemeTranslation: LexemeTranslationEntity)

    @Update
    suspend fun update(lexemeTranslation: LexemeTranslationEntity)

    @Query("SELECT * FROM lexeme_translations WHERE id = :id")
    suspend fun findById(id: String): LexemeTranslationEntity?
}
