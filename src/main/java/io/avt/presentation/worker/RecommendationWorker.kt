/*
 * Runs the recommendation calculation as a background coroutine job. Any exception is logged and
 * reported as a failed result instead of escaping.
 */
package io.avt.presentation.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.lexeme3.RecommendationService
import org.slf4j.LoggerFactory

internal class RecommendationWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val recommendationService: RecommendationService,
) : CoroutineWorker(context, workerParams) {

    private val logger = LoggerFactory.getLogger("RecommendationWorker")

    /**
     * Success only means that calculateRecommendations returned without throwing.
     */
    override suspend fun doWork(): Result =
        try {
            recommendationService.calculateRecommendations()
            Result.success()
        } catch (e: Exception) {
            logger.error("Error while calculating recommendations", e)
            Result.failure()
        }
}
