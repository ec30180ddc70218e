/*
 * Sends user feedback to the remote API and limits how many sends are accepted per day.
 * submitFeedback first reads the stored date and count from the repository and rejects the call
 * once the daily limit is reached. It then trims and truncates the text, attaches the device
 * model, Android release and app version, and sends it. After a successful send it writes back the
 * current date with the count raised by one.
 */
package app.activity

import android.os.Build
import app.activity.FeedbackRepository.FeedbackData
import app.auth2.ClockSource
import app.remote.FeedbackApi
import io.avt.BuildConfig
import kotlinx.coroutines.flow.first

class FeedbackService(
    private val dataSource: FeedbackApi,
    private val repository: FeedbackRepository,
    private val dateProvider: ClockSource,
) {
    enum class FeedbackResult {
        Success,
        Error,
        TooManyRequests,
    }

    private suspend fun getNumberOfRequestsToday(): Int {
        val feedbackData = repository.feedbackDataFlow.first()
        val today = dateProvider.currentInstant()
        // A stored date that differs from the current value from dateProvider means nothing was
        // sent today, so the count restarts at 0.
        return if (feedbackData.lastTimeSent == today) {
            feedbackData.timesSent
        } else {
            0
        }
    }

    companion object {
        // How many times we're going to accept user's feedback sending requests today
        private const val maxRequests = 7

        // Longer feedback is cut to this length
        private const val maxFeedbackLength = 5_000
    }

    suspend fun submitFeedback(feedback: String): FeedbackResult {
        val requestToday = getNumberOfRequestsToday()
        // With maxRequests at 7, seven successful sends today give a count of 7, so the eighth
        // call returns TooManyRequests.
        if (requestToday >= maxRequests) {
            return FeedbackResult.TooManyRequests
        }

        // Trimming happens before truncation, so surrounding whitespace does not count toward the
        // 5,000-character limit.
        val fixedFeedback = feedback.trim().take(maxFeedbackLength)

        val model = Build.MODEL
        val android = Build.VERSION.RELEASE
        val versionName = BuildConfig.VERSION_NAME

        val feedbackRequest = FeedbackApi.Request(
            fixedFeedback,
            versionName,
            model,
            android,
        )

        val result = dataSource.sendFeedback(feedbackRequest)
        // Only successful sends are counted, so failed sends do not use up the daily quota.
        if (result.isSuccess) {
            repository.saveFeedbackData(
                FeedbackData(
                    lastTimeSent = dateProvider.currentInstant(),
                    timesSent = requestToday + 1,
                ),
            )
        }
        return if (result.exceptionOrNull() == null) {
            FeedbackResult.Success
        } else {
            FeedbackResult.Error
        }
    }
}
