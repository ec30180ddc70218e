/*
 * Room row for one word entry: version defaults to 0 and isVisible to true.
 */
package io.avt.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lexeme")
data class LexemeEntity(
    @PrimaryKey val id: String,
    val version: Int = 0,
    val lemma: String,
    val inflections: String,
    val transcription: String,
    val rank: Int,
    val isVisible: Boolean = true
) {
}
