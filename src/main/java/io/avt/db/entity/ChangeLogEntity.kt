/*
 * Room row holding one JSON message per string id; a null externalTimeStamp marks it as not yet
 * synced for ChangeLogDao.
 */
package io.avt.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ChangeLog"
)
data class ChangeLogEntity(
    @PrimaryKey
    @ColumnInfo(index = false)
    val id: String,
    val localTimeStamp: Long,
    val externalId : String?,
    val externalTimeStamp: Long?,
    val entryType: String,
    val messageJson: String
)
