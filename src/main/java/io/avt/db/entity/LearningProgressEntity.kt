/*
 * Room row holding a lexeme's review schedule: next due date, interval in days, learning status
 * and a nullable first review date.
 */
package io.avt.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDate as CalendarDate

@Entity(tableName = "learning_progress")
data class LearningProgressEntity(
    @PrimaryKey val id: String,
    val lexemeId: String,
    val nextReviewDate: CalendarDate,
    val reviewIntervalDays: Int,
    val status: Status,
    val firstReviewDate: CalendarDate?,
) {
    enum class Status { UNKNOWN, FOR_LEARNING, LEARNING, KNEW }
}
