/*
 * Suspending contract for sending user feedback with app and device details; failures come back as
 * a Result.
 */
package app.remote

interface FeedbackApi {

    data class Request(
        private val feedback: String,
        private val appVersion: String,
        private val deviceModel: String,
        private val deviceOsVersion: String
    )

    suspend fun sendFeedback(request: Request): Result<Unit>
}
