/*
 * Room row for one JSON object body, keyed by string id, with a version number, deletion flag and
 * entry type.
 */
package io.avt.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ChangeLogObject"
)
data class ChangeLogObjectEntity(
    @PrimaryKey
    @ColumnInfo(index = false)
    val id: String,
    val externalTimeStamp: Long?,
    val version: Int,
    val isDeleted: Boolean,
    val entryType: String,
    val bodyJson: String
)
