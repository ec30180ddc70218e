package io.avt

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import io.avt.db.newAppState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import player.runUntil

// The vocabulary tab over words the user added (and hid) in search.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VocabularyJobTest {

    @get:Rule
    val app = AppDriver()

    private fun assertShows(vararg expected: String) {
        val texts = app.texts()
        expected.forEach { assertTrue("$it in $texts", it in texts) }
    }

    private fun assertGone(text: String) = assertFalse(app.texts().toString(), text in app.texts())

    private fun search(query: String) {
        app.compose.onNode(hasSetTextAction()).performTextClearance()
        app.compose.onNode(hasSetTextAction()).performTextInput(query)
        app.settle()
    }

    // The other pages of home lie beside the shown one, with rows of the same words.
    private val onScreen = SemanticsMatcher("on screen") { it.boundsInRoot.left >= 0 && it.boundsInRoot.width > 0 }

    // Taps the icon in the row of [text] that [description] names (null: the one without a description).
    private fun tapBeside(text: String, description: String?) {
        val row = app.compose.onAllNodes(hasText(text) and onScreen).fetchSemanticsNodes().first().boundsInRoot
        val beside = SemanticsMatcher("beside $text") {
            it.boundsInRoot.left >= row.right && it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top
        }
        val icon = if (description != null) {
            hasContentDescription(description)
        } else {
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        }
        app.compose.onAllNodes(hasClickAction() and beside and icon)[0].performClick()
        app.settle()
    }

    @Test
    fun countersRemoveUnhideFavouriteAndFavouritesPlay() {
        newAppState()
        app.launch().tap("Continue").tap("Beginner").tap("Close").await("Training")
        app.tap("Search tab")
        search("go")
        app.tap("Add to vocabulary").tap("Add to vocabulary")
        search("house")
        tapBeside("House", null)
        app.tap("Got it")

        app.tap("Vocabulary tab")
        assertShows("All: 2", "Favorites", "Daily: 2", "Go", "Good")
        assertTrue(app.compose.onAllNodes(hasText("Hidden: 1")).fetchSemanticsNodes().isNotEmpty())

        // Remove: dismissed keeps the word, confirmed removes it.
        tapBeside("Good", null)
        assertShows("Remove the word?")
        app.tap("Cancel")
        assertShows("All: 2", "Good")
        tapBeside("Good", null)
        app.tap("Remove")
        assertShows("All: 1", "Daily: 1")
        assertGone("Good")

        // Favourite on, off and on again.
        tapBeside("Go", "Add to favorites")
        assertShows("Favorites: 1")
        tapBeside("Go", "Remove from favorites")
        assertShows("Favorites")
        assertGone("Favorites: 1")
        tapBeside("Go", "Add to favorites")

        app.tap("Hidden: 1")
        assertShows("House")
        app.tap("Show the word again")
        assertShows("Hidden")
        assertGone("House")

        // The Favorites page plays its playlist in the player.
        app.tap("Favorites: 1")
        assertShows("Play favorites")
        app.compose.onAllNodes(hasContentDescription("Play") and onScreen)[0].performClick()
        runUntil { "Training" in app.texts() && "Go" in app.texts() }
        assertShows("Favorites", "Pause")
    }
}
