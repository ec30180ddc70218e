/*
 * Serializes a feedback request to JSON with Gson and uploads it to a fixed storage bucket, under
 * a folder named by the signed-in user's uid. The public sendFeedback runs that work inside
 * runCatching, so any failure comes back as a failed Result rather than being thrown, and the
 * outcome is logged.
 */
package io.avt.backend

import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.auth.auth
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import org.slf4j.LoggerFactory
import app.remote.FeedbackApi

class FirebaseFeedbackDataSource : FeedbackApi {
    private val logger = LoggerFactory.getLogger(FirebaseFeedbackDataSource::class.java)
    private val storage = FirebaseStorage.getInstance(
        Firebase.app, "gs://zalnetor-app-prod.appspot.com"
    )

    private val auth = Firebase.auth

    val gson = Gson()

    private suspend fun sendFeedbackInternal(request: FeedbackApi.Request) {
        val feedbackBytes = gson.toJson(request).toByteArray(Charsets.UTF_8)
        // Without a signed-in user this throws before anything is uploaded, and sendFeedback
        // returns that exception as a failed Result.
        val uid = auth.currentUser?.uid ?: throw Exception("User is not authenticated")
        // The millisecond timestamp in the file name separates uploads from the same user by time.
        storage.uploadFile(
            path = "app/feedback/${uid}/feedback-${System.currentTimeMillis()}.json",
            rawData = feedbackBytes
        )
    }

    override suspend fun sendFeedback(request: FeedbackApi.Request): Result<Unit> {
        val result = runCatching {
            sendFeedbackInternal(request)
        }
        result.onSuccess {
            logger.info("Sent feedback")
        }
        result.onFailure {
            logger.error("Failed to send feedback", it)
        }
        return result
    }
}
