/*
 * Schedules WorkManager jobs from stored settings. Notification work is seven one-time jobs, one
 * for each of the next seven days at the chosen time. Recommendation work is a single job at the
 * next 03:00. Each job has a unique name with the REPLACE policy, so rescheduling overwrites
 * pending jobs instead of adding more. recalculate reads the current settings and reschedules both
 * kinds. setSettings saves first, then reschedules notifications only.
 */
package scheduler

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.avt.presentation.worker.NotificationWorker
import io.avt.presentation.worker.RecommendationWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Singleton
class SchedulerService @Inject constructor(
    private val context: Context,
    private val repository: SettingsRepository,
    private val coroutineScope: CoroutineScope
) {
    companion object {}

    /**
     * Notification time as hour of day (0–23) and minute, plus an on/off switch.
     */
    data class Settings(
        val notificationHours: Int,
        val notificationMinutes: Int,
        val notificationEnabled: Boolean
    ) {
        companion object {
            private val DEFAULT = Settings(0, 0, false)
        }
    }

    private fun cancelWork(name: String) {
        WorkManager.getInstance(context).cancelUniqueWork(name)
    }

    // Milliseconds from now until the next occurrence of hour:minute (today or tomorrow).
    private fun delayUntilMillis(hour: Int, minute: Int): Long {
        val now = Calendar.getInstance()
        val target = Calendar.getInstance()
        target.set(Calendar.HOUR_OF_DAY, hour)
        target.set(Calendar.MINUTE, minute)
        target.set(Calendar.SECOND, 0)
        target.set(Calendar.MILLISECOND, 0)
        // Example: at 14:30 a target of 09:00 lies before now, so it moves to tomorrow and the
        // delay is 18.5 hours. A target exactly equal to now gives 0.
        if (target.before(now)) target.add(Calendar.DAY_OF_YEAR, 1)
        return target.timeInMillis - now.timeInMillis
    }

    private fun scheduleNotifications(settings: Settings) {
        if (settings.notificationEnabled) {
            val hour = settings.notificationHours
            val minute = settings.notificationMinutes
            // When disabled, the else branch cancels all seven daily names, so no reminders stay
            // pending.
            for (index in 0 until 7) {
                val now = System.currentTimeMillis()
                val target = Calendar.getInstance()
                // The target is the next occurrence of hour:minute, moved forward by index days.
                // For example, if the next 09:00 is tomorrow, index 2 falls three days from now.
                target.timeInMillis = now + delayUntilMillis(hour, minute)
                target.add(Calendar.DAY_OF_YEAR, index)
                val delay = target.timeInMillis - now
                val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .build()
                // Each day has its own unique name, so REPLACE only renews that day's reminder.
                WorkManager.getInstance(context)
                    .beginUniqueWork(
                        "NotificationWorker$index",
                        ExistingWorkPolicy.REPLACE,
                        request
                    )
                    .enqueue()
            }
        } else for (index in 0 until 7) cancelWork("NotificationWorker$index")
    }

    private fun scheduleRecommendationWork() {
        // Runs at the next 03:00. The single unique name keeps at most one of these jobs pending.
        val delay = delayUntilMillis(3, 0)
        val request = OneTimeWorkRequest.Builder(RecommendationWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context)
            .beginUniqueWork(
                "RecommendationWorker",
                ExistingWorkPolicy.REPLACE,
                request
            )
            .enqueue()
    }

    /**
     * Exposes the repository's settings stream without changes.
     */
    val settingsFlow2: Flow<Settings>
        get() = repository.getSettingsFlow()

    /**
     * Returns immediately. The work runs in the injected scope, using only the first emitted
     * settings value.
     */
    fun recalculate() {
        coroutineScope.launch {
            val settings = repository.getSettingsFlow().first()
            scheduleNotifications(settings)
            scheduleRecommendationWork()
        }
    }

    /**
     * If saving throws, no notification rescheduling happens. Recommendation work is left as it
     * is.
     */
    suspend fun setSettings(settings: Settings) {
        repository.saveSettings(settings)
        scheduleNotifications(settings)
    }
}
