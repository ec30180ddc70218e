/*
 * Sends feedback through the UI after onboarding. The upload lands in a temporary directory that
 * FirebaseStorage.ROOT_PROPERTY points to, where the test reads the file back. It then raises the
 * app state's count of today's sends and checks that the next send is refused with nothing
 * uploaded. The property is set only after onboarding and is cleared in close().
 */
package io.avt

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import io.avt.db.AppStateRepository
import io.avt.db.newAppState
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// Feedback, opened from settings after onboarding; it is uploaded to the Storage stand-in.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FeedbackJobTest {

    @get:Rule
    val app = AppDriver()

    /**
     * A fresh directory per test instance, so the file count under the user's folder starts at
     * zero.
     */
    private val storage: File = Files.createTempDirectory("storage").toFile()

    @After
    fun close() {
        // Clears the property so it does not carry over into later tests in the same JVM.
        System.clearProperty(FirebaseStorage.ROOT_PROPERTY)
    }

    // From settings: its feedback row lies below the first screen.
    private fun openFeedback() {
        app.compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Send feedback"))
        app.tap("Send feedback").await("Tell us what you think…")
    }

    private fun type(text: String) {
        app.compose.onNode(hasSetTextAction()).performTextInput(text)
        app.settle()
    }

    /**
     * Resets recorded toasts first, so an earlier toast is not returned. It then polls up to 10 s
     * and returns null if no toast appears.
     */
    private fun sendAndAwaitToast(): String? {
        ShadowToast.reset()
        app.tap("Send")
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) app.settle(rounds = 2)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun feedbackIsSentOverlongEditsAreDroppedAndTheEighthOfADayIsRefused() {
        val state: AppStateRepository = newAppState()
        app.launchThroughOnboarding()
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, storage.path)
        app.tap("Profile").await("Words per day")
        openFeedback()

        type("More words, please.")
        // The 5,000-character input is typed after the first message, and the field still shows
        // the first message.
        type("x".repeat(5_000))
        assertTrue(app.texts().toString(), "More words, please." in app.texts())
        assertEquals("Thank you for your feedback!", sendAndAwaitToast())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // single() fails unless exactly one file was uploaded under the signed-in user's id.
        val sent = File(storage, "app/feedback/$uid").listFiles()!!.single()
        assertTrue(sent.readText(), sent.readText().startsWith("""{"feedback":"More words, please.","""))

        // Seven sends today already: the next one is refused and nothing is uploaded.
        val today = runBlocking { state.feedbackDataFlow.first() }
        // The first send counted once.
        assertEquals(1, today.timesSent)
        // Raising the count to 7 makes the next send the eighth of the day.
        runBlocking { state.saveFeedbackData(today.copy(timesSent = 7)) }
        // Going back and reopening the form starts the second send.
        app.tap("BACK").await("Words per day")
        openFeedback()
        type("Once more.")
        assertEquals("Too many requests. Please try again later.", sendAndAwaitToast())
        // Still one file: the refused send uploaded nothing.
        assertEquals(1, File(storage, "app/feedback/$uid").listFiles()!!.size)
    }
}
