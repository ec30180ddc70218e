/*
 * Tests three services that share one app state and one hand-made clock: closing a hint, the
 * two-day rule of the rate-app panel, and the daily limit on feedback. A test simulates a new day
 * by moving the clock's today forward. The feedback test signs in anonymously and points storage
 * at a temporary directory through a system property.
 */
package app.activity

import androidx.test.core.app.ApplicationProvider
import app.auth2.ClockSource
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import io.avt.backend.BackendModule
import io.avt.backend.await
import io.avt.backend.runOnMainLooper
import io.avt.db.newAppState
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityServicesTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts with a fresh state.
     */
    private val state = newAppState()
    /**
     * today can be moved by the tests. getTicks holds only the day the clock was created with,
     * because flowOf captures it at that time.
     */
    private val clock = object : ClockSource {
        var today: LocalDate = LocalDate.of(2026, 3, 10)
        override fun getCurrentTimeMillis() = 0L
        override fun currentInstant() = today
        override fun getTicks() = flowOf(today)
    }

    @After
    fun close() {
        // Removes the storage root set by the feedback test so that it does not carry over into
        // later tests.
        System.clearProperty(FirebaseStorage.ROOT_PROPERTY)
    }

    @Test
    fun closedHintStaysClosed() = runBlocking {
        val hints = HintService(state)
        assertTrue(hints.getSolsaLinHintVisibleFlow().first())

        hints.closeSolsaLinHint()

        assertFalse(hints.getSolsaLinHintVisibleFlow().first())
        // A second HintService over the same state also sees the hint closed, so the closing is
        // kept in the state. The other hints stay visible.
        assertFalse(HintService(state).getSolsaLinHintVisibleFlow().first())
        assertTrue(hints.getAllHintVisibleFlow().first())
    }

    @Test
    fun rateAppPanelNeedsPlayPressedOnTwoDays() = runBlocking {
        val tracker = UserActivityTrackerService(state, clock)
        val rateApp = RateAppService(state, clock, tracker)
        tracker.onPlayerPlayPressed()
        tracker.onPlayerPlayPressed()
        // Two presses on one day count as a single day, so the panel is not offered yet.
        assertFalse(rateApp.canShowRateAppPanel())

        clock.today = clock.today.plusDays(1)
        // Moving to the next day is not enough on its own; a press on that day is also needed.
        assertFalse(rateApp.canShowRateAppPanel())
        // Three presses over two days return 2, so the count is in days, not in presses.
        assertEquals(2, tracker.onPlayerPlayPressed())
        assertTrue(rateApp.canShowRateAppPanel())

        rateApp.onFinish()
        // Once onFinish has been called, the panel is not offered again.
        assertFalse(rateApp.canShowRateAppPanel())
    }

    @Test
    fun feedbackPastTheDailyLimitIsRefused() {
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        val root = Files.createTempDirectory("storage").toFile()
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, root.path)
        val uid = runOnMainLooper { FirebaseAuth.getInstance().signInAnonymously().await() }.user!!.uid
        val feedback = FeedbackService(BackendModule().provideFeedbackDataSource(), state, clock)

        // Seven submissions succeed on the same day, and the padded text is accepted. The eighth
        // submission is refused.
        repeat(7) { assertEquals(FeedbackService.FeedbackResult.Success, runOnMainLooper { feedback.submitFeedback("  More words, please. ") }) }
        assertEquals(FeedbackService.FeedbackResult.TooManyRequests, runOnMainLooper { feedback.submitFeedback("Again") })

        clock.today = clock.today.plusDays(1)
        // The limit starts over on the next day.
        assertEquals(FeedbackService.FeedbackResult.Success, runOnMainLooper { feedback.submitFeedback("Next day") })
    }
}
