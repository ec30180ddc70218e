/*
 * Builds FeedbackData from each AppState's feedback section, turning the stored last-sent day
 * count into a calendar date and passing the send count through unchanged.
 */
package io.avt.db

import org.threeten.bp.LocalDate as CalendarDate
import io.avt.presentation.state.AppState
import app.activity.FeedbackRepository.FeedbackData
import kotlinx.coroutines.flow.FlowCollector

class FeedbackFlowCollector(private val downstream: FlowCollector<FeedbackData>) : FlowCollector<AppState> {
    override suspend fun emit(value: AppState) {
        downstream.emit(
            FeedbackData(
                CalendarDate.ofEpochDay(value.feedback.lastTimeSentDays),
                value.feedback.timesSent
            )
        )
    }
}
