/*
 * Carries the dates, interval and flags the panel draws from. The shared empty instance uses the
 * minimum date, a zero interval and all flags false, so it renders collapsed with the bar at step
 * 0.
 */
package app.zalnetor.learningprogress

import org.threeten.bp.LocalDate as CalendarDate

data class LearningProgressVO(val nextReviewDate: CalendarDate, val currentDate: CalendarDate,
                              val reviewIntervalDays: Int, val resetIsEnabled: Boolean,
                              val isExpanded: Boolean, val isLearningProgressVisible: Boolean) {

    companion object {
        private val EMPTY = LearningProgressVO(CalendarDate.MIN, CalendarDate.MIN, 0,
            false, false, false)

        val empty get() = EMPTY
    }
}
