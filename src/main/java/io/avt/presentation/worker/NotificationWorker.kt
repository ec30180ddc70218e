/*
 * Posts one notification with a fixed title, a randomly chosen message and the current daily
 * lexeme count, but only when the activity tracker reports the app's first launch of the day.
 * doWork wraps doWorkInternal so that any exception is logged and turned into a failure result.
 * When the launch check fails, the run still succeeds without posting anything.
 */
package io.avt.presentation.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.activity.UserActivityTrackerService
import app.zalnetor.avt.R
import app.auth2.NotificationHelper
import solsalin.SolsaLinService
import kotlinx.coroutines.flow.first
import org.slf4j.LoggerFactory

internal class NotificationWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val solsaLinService: SolsaLinService,
    private val notificationManager: NotificationHelper,
    private val userActivityTrackerService: UserActivityTrackerService,
) : CoroutineWorker(context, workerParams) {

    /**
     * The logger is created lazily, so runs that never fail never build it.
     */
    private val logger by lazy { LoggerFactory.getLogger("NotificationWorker") }

    override suspend fun doWork(): Result =
        try {
            doWorkInternal()
            Result.success()
        } catch (e: Exception) {
            logger.error("Error while send notifications", e)
            Result.failure()
        }

    private suspend fun doWorkInternal() {
        val userActivityInfo = userActivityTrackerService.getUserActivityInfo()
        if (!userActivityInfo.isAppLaunchedFirstTimeToday) {
            return
        }
        // Reads only the first emitted value and suspends until one arrives. If the flow completes
        // without emitting, first throws and doWork returns failure.
        val newDailyLexemeCount =
            with(solsaLinService.getSolsaLinLexemeNumberFlow()) {
                first()
            }
        val title = context.getString(R.string.notification_solsalin_title)
        val message = buildNotificationMessage()
        // The notification id is fixed at 1 on every run.
        val notificationData =
            NotificationHelper.NotificationData(
                title = title,
                message = message,
                number = newDailyLexemeCount,
                id = 1
            )
        notificationManager.show(notificationData)
    }

    private fun buildNotificationMessage(): String {
        val messages =
            listOf(
                context.getString(R.string.notification_solsalin_message_1),
                context.getString(R.string.notification_solsalin_message_2),
                context.getString(R.string.notification_solsalin_message_3),
                context.getString(R.string.notification_solsalin_message_4),
            )
        // The list always holds four entries, so random cannot throw here.
        return messages.random()
    }
}
