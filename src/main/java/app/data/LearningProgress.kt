package app.data

import org.threeten.bp.LocalDate as CalendarDate
import java.util.UUID

/**
 * Holds the review schedule and status of one learning item. create starts a fresh record with a
 * random UUID id, interval 0, UNKNOWN status and no first review date.
 */
data class LearningProgress(
    val id: String,
    val nextReviewDate: CalendarDate,
    val reviewIntervalDays: Int,
    val status: LearningProgressStatus,
    val firstReviewDate: CalendarDate?,
) {
    /**
     * value gives each status an explicit integer that does not depend on declaration order.
     */
    enum class LearningProgressStatus(val value: Int) {
        UNKNOWN(0),
        FOR_LEARNING(1),
        LEARNING(2),
        KNEW(3),
    }

    companion object {
        fun create(nextReviewDate: CalendarDate): LearningProgress =
            LearningProgress(
                id = UUID.randomUUID().toString(),
                nextReviewDate,
                0,
                LearningProgressStatus.UNKNOWN,
                null )
    }
}
