/*
 * Room data access for ChangeLog rows. An entry counts as not yet synced while its
 * externalTimeStamp is null, so updating a row with a timestamp drops it from
 * getNotSyncedEntriesByType. insertEntry uses Room's default abort strategy, so inserting an
 * existing id fails.
 */
package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChangeLogDao {

    @Insert
    suspend fun insertEntry(changeLogEntity: ChangeLogEntity)

    @Update
    suspend fun updateEntry(changeLogEntity: ChangeLogEntity)

    @Query("SELECT * FROM ChangeLog WHERE entryType = :entryType AND externalTimeStamp IS NULL")
    suspend fun getNotSyncedEntriesByType(entryType: String): List<ChangeLogEntity>

    @Query("DELETE FROM ChangeLog WHERE entryType = :entryType")
    suspend fun deleteForEntryType(entryType: String)

    @Query("SELECT * FROM ChangeLog WHERE externalId = :externalId")
    suspend fun findByExternalId(externalId: String?): ChangeLogEntity?

    @Query("SELECT * FROM ChangeLog WHERE id = :id")
    suspend fun findById(id: String): ChangeLogEntity?
}
