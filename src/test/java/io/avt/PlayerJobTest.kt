package io.avt

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import io.avt.db.newAppState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import player.runUntil

// The player tab as a user meets it after onboarding: the day's playlist is built from the words
// they added in search.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlayerJobTest {

    @get:Rule
    val app = AppDriver()

    // Onboarding with Spanish as the app language, which the example translations follow.
    private fun onboard() {
        newAppState()
        app.launch().tap("App language").tap("Spanish").tap("Continue").tap("Beginner").tap("Close").await("Training")
    }

    private fun addInSearch(query: String, results: Int) {
        app.search(query)
        app.await("Add to vocabulary")
        repeat(results) { app.tap("Add to vocabulary") }
    }

    private val onScreen = SemanticsMatcher("on screen") { it.boundsInRoot.left >= 0 && it.boundsInRoot.width > 0 }

    // Lets the player's clock run until [text] shows.
    private fun playUntil(text: String) = runUntil { text in app.texts() }

    // Search's page keeps its own rows of the same words beside the player: tap the one on screen.
    private fun tapOnScreen(text: String) {
        app.compose.onAllNodes(hasText(text) and onScreen)[0].performClick()
        app.settle()
    }

    @Test
    fun tooFewWordsAddMoreMovesToSearch() {
        onboard()
        app.assertShown("Let's build your vocabulary", "Add 4 words to your vocabulary to start the training.")
        app.tap("Play")
        app.assertShown("Search for a word")
    }

    @Test
    fun daysPlaylistPlaysToItsEndAndTrainingCompletedReturnsToThePlayer() {
        onboard()
        app.tap("Search tab")
        addInSearch("go", 2)
        addInSearch("water", 1)
        addInSearch("eat", 1)
        app.tap("Training tab").await("Your first training is ready")

        // The device is muted: play shows the sound dialog instead of playing.
        app.tap("Play")
        app.assertShown("The sound is off. Turn up the volume to hear the words.")
        app.tap("Got it")
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0)
        context.contentResolver.notifyChange(Settings.System.CONTENT_URI, null)
        app.settle()

        app.tap("Play")
        playUntil("Daily training")
        app.tap("Pause").await("Play")
        app.assertShown("1/24", "Tap to see the translation")
        app.tap("Next")
        playUntil("2/24")
        app.tap("Previous")
        playUntil("1/24")

        // Speeds are written in the app language (Spanish here).
        app.tap("1×")
        app.assertShown("0,5×", "0,9×")
        app.tap("0,8×")
        app.assertShown("0,8×")
        assertFalse("0,5×" in app.texts())

        // A swipe moves to the next card; a tap flips it to the Spanish translations.
        app.compose.onAllNodes(hasScrollAction())
            .filter(onScreen)
            .onLast().performTouchInput { swipeLeft() }
        playUntil("2/24")
        val translations = mapOf("Go" to "ir", "Good" to "bueno", "Water" to "agua", "Eat" to "comer")
        val meanings = mapOf(
            "Go" to "to move or travel to a place",
            "Good" to "of high quality or pleasant",
            "Water" to "the clear liquid in rivers, lakes and rain",
            "Eat" to "to put food in your mouth and swallow it",
        )
        val lemma = app.texts().last { it in translations }
        app.tap("Tap to see the translation")
        assertTrue(app.texts().toString(), translations.getValue(lemma) in app.texts().joinToString())

        // The word's title opens its card; Back returns to the player.
        tapOnScreen(lemma)
        app.await(meanings.getValue(lemma))
        app.assertShown(meanings.getValue(lemma))
        app.tap("BACK").await("Daily training")

        app.tap("Play")
        playUntil("Training completed!")
        app.tap("Continue").await("Playlist finished")
        app.assertShown("Playlist finished", "Repeat")
    }
}
