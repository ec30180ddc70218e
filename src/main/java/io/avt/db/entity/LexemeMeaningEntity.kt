/*
 * Stores each meaning of a lexeme as a row of lexeme_meanings; the foreign key on lexeme_id
 * deletes a lexeme's meanings when that lexeme row is deleted.
 */
package io.avt.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "lexeme_meanings",
    foreignKeys = [
        ForeignKey(
            entity = LexemeEntity::class,
            parentColumns = ["id"],
            childColumns = ["lexeme_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class LexemeMeaningEntity(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "part_of_speech") val partOfSpeech: String,
    @ColumnInfo(name = "order_number") val orderNumber: Int,
    @ColumnInfo(name = "lexeme_id", index = true) val lexemeId: String,
    @ColumnInfo(name = "is_visible") val isVisible: Boolean = true,
)
