/*
 * Sends feedback text through FeedbackService and mirrors the progress in state. The state is
 * Sending during the call, then Success, or Idle again for any other result.
 */
package io.avt.presentation.feedback

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import app.activity.FeedbackService
import io.avt.analytics.FeedbackSentEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class FeedbackViewModel @Inject constructor(
    private val feedbackService: FeedbackService,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    enum class FeedbackState {
        Idle, Sending, Success
    }

    private val mutableState = MutableStateFlow<FeedbackState>(FeedbackState.Idle)
    val state: MutableStateFlow<FeedbackState> = mutableState

    suspend fun sendFeedback(feedback: String): FeedbackService.FeedbackResult {
        mutableState.value = FeedbackState.Sending
        val result = feedbackService.submitFeedback(feedback)
        // Only a Success result is tracked in analytics, after state is set, and any other result
        // returns state to Idle.
        if (result == FeedbackService.FeedbackResult.Success) {
            mutableState.value = FeedbackState.Success
            analytics.track(FeedbackSentEvent)
        } else {
            mutableState.value = FeedbackState.Idle
        }
        return result
    }
}
