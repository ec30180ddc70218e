/*
 * Holds the last feedback send date and that day's send count, read as a flow and saved by a
 * suspend call.
 */
package app.activity

import org.threeten.bp.LocalDate as CalendarDate
import kotlinx.coroutines.flow.Flow

interface FeedbackRepository {
    data class FeedbackData(val lastTimeSent: CalendarDate, val timesSent: Int)

    val feedbackDataFlow: Flow<FeedbackData>

    suspend fun saveFeedbackData(feedbackData: FeedbackData)
}
