/*
 * Room data access for ChangeLogObject rows, keyed by string id and grouped by entryType. Reads
 * and deletes go either by id or by a whole entry type. Given null, findEntryById compares with =
 * NULL, matches no row and returns null. insertEntry aborts on an existing id.
 */
package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChangeLogObjectDao {

    @Insert
    suspend fun insertEntry(changeLogObjectEntity: ChangeLogObjectEntity)

    @Update
    suspend fun updateEntry(changeLogObjectEntity: ChangeLogObjectEntity)

    @Query("DELETE FROM ChangeLogObject WHERE entryType = :entryType")
    suspend fun deleteForEntryType(entryType: String)

    @Query("DELETE FROM ChangeLogObject WHERE id = :id")
    suspend fun deleteEntryById(id: String)

    @Query("SELECT * FROM ChangeLogObject WHERE id = :id")
    suspend fun findEntryById(id: String?): ChangeLogObjectEntity?

    @Query("SELECT * FROM ChangeLogObject WHERE entryType = :entryType")
    suspend fun getAllEntries(entryType: String): List<ChangeLogObjectEntity>
}
