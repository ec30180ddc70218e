/*
 * Room row pairing a lexeme id with a rank under a composite key; visibility defaults to false.
 */
package io.avt.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "search_lexemes_has_subtitles",
    primaryKeys = ["lexeme_id", "rank"]
)
data class SearchLexemesJoinEntity(
    @ColumnInfo(name = "lexeme_id")
    val lexemeId: String,

    @ColumnInfo(name = "rank")
    val rank: Int,

    @ColumnInfo(name = "is_visible")
    val isVisible: Boolean = false
)
