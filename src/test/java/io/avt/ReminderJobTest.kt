/*
 * Runs the app's WorkManager workers on demand and checks their effects. The reminder worker posts
 * a notification only when the stored activity log shows no launch today, and resuming the app
 * clears that notification. The recommendation worker fills the Recommended tag for the saved
 * skill level and stamps today's date. A third test reads the window's keep-screen-on flag around
 * Play and Pause. The repository from newAppState is created with the test instance, and
 * saveLaunches writes the activity log before each worker run.
 */
package io.avt

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.media.AudioManager
import android.os.Looper
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.activity.UserActivityTrackerService.ActivityLog
import app.activity.UserActivityTrackerService.UserActivityTrackerData
import app.data.SystemTag
import app.lexeme3.RecommendationDataStore.SkillLevel
import io.avt.db.AppDatabase
import io.avt.db.newAppState
import io.avt.db.repositories.TagRepository
import io.avt.presentation.search.SearchViewModel
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

// The reminder and the nightly recommendations are WorkManager work: it runs them through
// AvtApplication's configuration, whose HiltWorkerFactory builds the workers from the app's graph.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReminderJobTest {

    @get:Rule
    val app = AppDriver()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A field initializer, so it runs before any test launches the app; every test here reads or
     * writes through it.
     */
    private val state = newAppState()

    init {
        // Android names the app's process after its package unless the manifest says otherwise;
        // Robolectric leaves the name empty, and WorkManager runs work only in the default process.
        context.applicationInfo.processName = context.packageName
    }

    @Test
    fun reminderIsPostedOnlyWhenTheAppWasNotOpenedTodayAndResumingTheAppClearsIt() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Onboarding is marked done before launch, so the app opens on home, as the await on
        // Training confirms.
        runBlocking { state.saveOnboardingCompleted() }
        app.launch().await("Training")
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The user leaves the app; the reminder's time comes.
        app.scenario.moveToState(Lifecycle.State.CREATED)

        // Opened today already (this start is the second of the day): no reminder.
        saveLaunches(ActivityLog(LocalDate.now(), numberOfLaunches = 2))
        // The worker is named by string and loaded with Class.forName, so a renamed worker fails
        // only at run time with ClassNotFoundException.
        runWorker("io.avt.presentation.worker.NotificationWorker")
        // Two launches dated today count as the app being opened today, so nothing is posted.
        assertEquals(0, notifications.size())

        // Last opened yesterday: the reminder shows.
        saveLaunches(ActivityLog(LocalDate.now().minusDays(1), numberOfLaunches = 1))
        runWorker("io.avt.presentation.worker.NotificationWorker")
        // single() also fails the test if more than one notification was posted.
        val reminder = notifications.allNotifications.single()
        assertEquals("Time for your daily training", shadowOf(reminder).contentTitle)

        // Resuming the activity removes the posted reminder; settle lets that happen before the
        // count is taken.
        app.scenario.moveToState(Lifecycle.State.RESUMED)
        app.settle()
        assertEquals(0, notifications.size())
    }

    @Test
    fun recommendationWorkerFillsTheRecommendedCollectionForTheSkillLevel() {
        runBlocking {
            // Only the skill level changes; copy keeps the other stored recommendation fields as
            // they were.
            state.saveRecommendationData(state.recommendationDataFlow.first().copy(skillLevel = SkillLevel.INTERMEDIATE))
        }
        app.launch().await("Learn new words every day")

        runWorker("io.avt.presentation.worker.RecommendationWorker")

        val tags = TagRepository(AppDatabase.getDatabase(context).tagDao())
        val recommended = runBlocking { tags.getLexemeIdsForTag(SystemTag.RECOMMENDED).first() }.map { it.lexemeId }
        // These ids, in this order, are what the worker picks for INTERMEDIATE; any change to the
        // word data or its ordering changes this list.
        assertEquals(listOf("improve", "careful", "journey", "advice", "borrow"), recommended)
        // The worker also records today as the date of its last calculation.
        assertEquals(LocalDate.now(), runBlocking { state.recommendationDataFlow.first() }.lastRecommendationCalculationDate)
    }

    @Test
    fun screenStaysOnWhilePlayingAndNotAfterPause() {
        // With the media volume above zero, Play plays instead of opening the sound-off dialog.
        context.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        app.launchThroughOnboarding()
        app.scenario.onActivity { activity ->
            val search = ViewModelProvider(activity)[SearchViewModel::class.java]
            // Four words are added straight through the view model rather than the search screen,
            // which is enough to make the first training ready.
            listOf("go", "good", "house", "water").forEach { search.addToVocabulary(it) }
        }
        assertFalse(app.await("Your first training is ready").keepsScreenOn())
        assertTrue(app.tap("Play").await("Pause").keepsScreenOn())
        assertFalse(app.tap("Pause").await("Play").keepsScreenOn())
    }

    private fun AppDriver.keepsScreenOn(): Boolean {
        var on = false
        // onActivity runs the block synchronously on the main thread, so on is already set when
        // the function returns.
        scenario.onActivity { on = it.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
        return on
    }

    private fun saveLaunches(log: ActivityLog) = runBlocking {
        // Replaces the tracker data with the single given log entry and an empty second list.
        state.updateUserActivityTrackerData(UserActivityTrackerData(listOf(log), emptyList()))
    }

    /**
     * Runs the worker now through WorkManager, as its scheduled time coming would. WorkManager is
     * one per process: an instance a test without the app started is dropped, so this app's
     * configuration is the one taken.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runWorker(className: String) {
        // The two static fields are private and reached by reflection; if either is renamed in
        // WorkManagerImpl, getDeclaredField throws NoSuchFieldException.
        if (WorkManagerImpl.getInstance()?.applicationContext !== context) {
            listOf("sDelegatedInstance", "sDefaultInstance").forEach {
                WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
            }
        }
        val worker = Class.forName(className) as Class<out ListenableWorker>
        val request = OneTimeWorkRequest.Builder(worker).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // Polls for up to 20 seconds and idles the main looper in 10 ms steps so that work posted
        // to it can run. On timeout the loop just stops, and the assertion below reports whatever
        // state the work reached.
        val end = System.currentTimeMillis() + 20_000
        while (workManager.getWorkInfoById(request.id).get()?.state?.isFinished != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // Only SUCCEEDED passes; a worker that failed, was cancelled or is still running fails the
        // test here.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
    }
}
