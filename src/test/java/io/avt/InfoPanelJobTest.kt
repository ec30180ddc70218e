/*
 * Checks the panels shown over home. The rate-app panel appears after a day's training when play
 * was also pressed the day before; its Yes branch opens the store and its Not really branch opens
 * feedback. The signed-out warning's Settings button opens settings. Offline, the internet warning
 * appears instead of the signed-out one. Both rate-app tests share a setup that seeds yesterday's
 * activity log, adds four words through SearchViewModel and plays the training to its end by
 * advancing the main looper.
 */
package io.avt

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.activity.UserActivityTrackerService.ActivityLog
import app.activity.UserActivityTrackerService.UserActivityTrackerData
import io.avt.db.newAppState
import io.avt.presentation.search.SearchViewModel
import java.time.Duration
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

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class InfoPanelJobTest {

    @get:Rule
    val app = AppDriver()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun rateAppPanelAfterPlayOnTwoDaysThenLikeAndRateNowOpensTheStore() {
        finishTodaysTrainingAfterPlayYesterday()
        app.tap("Yes!").tap("Rate now")

        var store: Intent? = null
        // nextStartedActivity returns the intent the activity started when Rate now was tapped.
        app.scenario.onActivity { store = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store!!.action)
        // The store intent is a market details URI for this build's application id.
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store!!.dataString)
        // The panel's thank-you text is gone after Rate now.
        assertFalse("Glad you like it!" in app.texts())
    }

    @Test
    fun rateAppPanelDislikeThenSendFeedbackOpensFeedback() {
        finishTodaysTrainingAfterPlayYesterday()
        app.tap("Not really").tap("Send feedback")

        assertTrue(app.await("Tell us what you think…").texts().toString(), "Tell us what you think…" in app.texts())
    }

    @Test
    fun signedOutAfterOnboardingShowsTheWarningWhoseButtonOpensSettings() {
        runBlocking { newAppState().saveOnboardingCompleted() }
        assertTrue("You are signed out" in app.launch().await("You are signed out").texts())

        val settings = app.tap("Settings").await("Language").texts()
        assertTrue(settings.toString(), "Language" in settings)
        assertFalse("You are signed out" in settings)
    }

    @Test
    fun offlineShowsTheInternetWarningBeforeTheSignedOutOne() {
        runBlocking { newAppState().saveOnboardingCompleted() }
        // online = false launches with network capabilities lacking internet.
        val texts = app.launch(online = false).await("No internet connection").texts()

        assertTrue(texts.toString(), "No internet connection" in texts)
        assertFalse("You are signed out" in texts)
    }

    /**
     * Play was pressed yesterday; today the user signs in through onboarding, adds four words and
     * plays the day's training to its end, then goes back to the player, where the panel shows.
     */
    private fun finishTodaysTrainingAfterPlayYesterday() {
        val state = newAppState()
        runBlocking {
            state.saveSilenceDurationSec(1)
            // One launch with play pressed, dated the day before the machine's date, stored before
            // launch.
            val yesterday = ActivityLog(LocalDate.now().minusDays(1), numberOfLaunches = 1, isPlayerPlayPressed = true)
            state.updateUserActivityTrackerData(UserActivityTrackerData(listOf(yesterday), emptyList()))
        }
        context.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        app.launchThroughOnboarding()
        app.scenario.onActivity { activity ->
            val search = ViewModelProvider(activity)[SearchViewModel::class.java]
            listOf("go", "good", "house", "water").forEach { search.addToVocabulary(it) }
        }
        app.settle()
        app.await("Your first training is ready").tap("Play")
        // The player's clock runs with the main looper's: the tracks and silences pass as it moves on.
        for (step in 1..3000) {
            // Up to 3000 steps of 100 ms each, so at most 300 s of looper time. The screen is read
            // only every 50th step, that is every 5 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (step % 50 == 0 && "Training completed!" in app.texts()) break
        }
        // The widget offer shows over the completed training; the user turns it down.
        app.await("Add widget").tap("Not now").tap("Continue").await("Do you like the app?")
    }
}
