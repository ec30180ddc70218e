/*
 * Pivot row tying a tag to a lexeme; tagId is stored in column word_id and lexemeId in rank, each
 * pair kept once.
 */
package io.avt.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "words_tag_has_rank", primaryKeys = ["word_id", "rank"])
data class TagLexemeJoin(
    @ColumnInfo(name = "word_id")
    val tagId: String,
    @ColumnInfo(name = "rank")
    val lexemeId: String,
    val propertyInt: Int?
)
