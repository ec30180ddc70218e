/*
 * Stores one translation of a lexeme per row, linked to the parent lexeme so that deleting the
 * lexeme deletes its translations.
 */
package io.avt.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = LexemeEntity::class,
            parentColumns = ["id"],
            childColumns = ["lexeme_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(name = "lexeme_translation_index", value = ["lexeme_id", "language_code"])
    ],
    tableName = "lexeme_translations"
)
data class LexemeTranslationEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "lexeme_id") val lexemeId: String,
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "order_number") val orderNumber: Int,
    @ColumnInfo(name = "language_code") val languageCode: String
)
