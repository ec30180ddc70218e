/*
 * Room row counting how many times one lexeme was reviewed on one date, keyed by a string id.
 */
package io.avt.db.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDate as CalendarDate

@Entity(tableName = "learning_review", indices = [Index(value = ["id", "reviewDate"], unique = true)])
data class LearningReviewEntity(
    @PrimaryKey val id: String,
    val lexemeId: String,
    val reviewDate: CalendarDate,
    val reviewCount: Int,
)
