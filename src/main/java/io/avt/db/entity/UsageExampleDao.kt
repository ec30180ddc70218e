/*
 * Room data access for usage_examples rows; it writes whole entities and reads them back by id or
 * by the meaning id stored in word_id.
 */
package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UsageExampleDao {
    /**
     * REPLACE overwrites a stored row with the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(example: UsageExampleEntity)

    @Update
    suspend fun update(example: UsageExampleEntity)

    @Delete
    suspend fun deleteUsageExample(example: UsageExampleEntity)

    @Query("DELETE FROM usage_examples")
    suspend fun deleteAllUsageExamples()

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM usage_examples WHERE id = :id")
    suspend fun findUsageExampleById(id: String): UsageExampleEntity?

    @Query("SELECT * FROM usage_examples WHERE word_id = :lexemeMeaningId")
    suspend fun findUsageExamplesForMeaning(lexemeMeaningId: String): List<UsageExampleEntity>


}
