package io.avt.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Tags are keyed by id, so TagDao.insert skips a duplicate.
 */
@Entity(tableName = "words_tags")
data class TagEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val description: String
)
