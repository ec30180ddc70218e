/*
 * Builds SchedulerService on a WorkManager that runs work at once on the calling thread, turns
 * reminders on for a time an hour ago, and checks the seven per-day unique works. Their delays
 * must fall near 23 hours plus one day for each later day. Turning notifications off must leave
 * all seven works cancelled.
 */
package scheduler

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.avt.db.newAppState
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SchedulerServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Unique work names are "NotificationWorker" followed by the day number 0 to 6; get() blocks
     * until WorkManager answers.
     */
    private fun reminders(day: Int) =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork("NotificationWorker$day").get()

    @Test
    fun reminderIsQueuedForTheNextSevenDaysAndCancelledWhenDisabled() = runBlocking {
        // Work runs on the calling thread (work-testing is not served for WorkManager 2.10.0).
        WorkManager.initialize(context, Configuration.Builder().setExecutor { it.run() }.build())
        // With Dispatchers.Unconfined, work the service launches starts on the calling thread.
        val service = SchedulerService(context, newAppState(), CoroutineScope(Dispatchers.Unconfined))
        // An hour ago today, so the next reminder is tomorrow, about 23 hours from now.
        val at = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }
        val settings = SchedulerService.Settings(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), true)

        service.setSettings(settings)

        assertEquals(settings, service.settingsFlow2.first())
        for (day in 0 until 7) {
            val work = reminders(day).single()
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            // Day 0 is expected at 23 h and day 6 at 23 + 144 = 167 h.
            val expected = TimeUnit.HOURS.toMillis(23L + 24L * day)
            // The window allows two minutes early and one minute late, which covers the seconds
            // the hour-and-minute setting drops and the time the test takes to run.
            assertTrue("day $day: ${work.initialDelayMillis}", work.initialDelayMillis in expected - 120_000..expected + 60_000)
        }

        service.setSettings(settings.copy(notificationEnabled = false))

        // all covers every day, and single() also fails if a day holds more than one work.
        assertTrue((0 until 7).all { reminders(it).single().state == WorkInfo.State.CANCELLED })
    }
}
