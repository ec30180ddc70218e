/*
 * Builds LearningProgress values with fixed defaults: a constant next review date, an interval of
 * 0 and LEARNING status. Each build gets a random UUID id and no first review date.
 */
package app.lexeme3

import app.data.LearningProgress
import app.data.LearningProgress.LearningProgressStatus
import org.threeten.bp.LocalDate as CalendarDate
import java.util.UUID

class ProgressBuilder {

    private var date: CalendarDate = CalendarDate.of(2021, 12, 25)
    private var count = 0
    private var status: LearningProgressStatus = LearningProgressStatus.LEARNING

    fun build(): LearningProgress {
        return LearningProgress(
            id = UUID.randomUUID().toString(),
            nextReviewDate = date,
            reviewIntervalDays = count,
            status = status,
            firstReviewDate = null
        )
    }

    /**
     * This changes the builder itself and returns it for chaining, so every later build keeps the
     * new status.
     */
    fun withStatus(status: LearningProgressStatus): ProgressBuilder {
        this.status = status
        return this
    }
}
