package io.avt.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// FTS Entity for Lexemes (includes inflections)
@Entity(tableName = "search_lexemes_fts")
data class SearchLexemesFtsEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rowid")
    val rowId: Int? = null,

    val lemma: String,
    val inflections: String,
    val translationRu: String,
    val translationEs: String,
    val translationPt: String,
    val translationHi: String
)
