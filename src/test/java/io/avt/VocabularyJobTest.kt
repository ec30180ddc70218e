package io.avt

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import io.avt.db.newAppState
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
        app.launchThroughOnboarding()
        app.tap("Search tab")
        app.search("go")
        app.tap("Add to vocabulary").tap("Add to vocabulary")
        app.search("house")
        tapBeside("House", null)
        app.tap("Got it")

        app.tap("Vocabulary tab")
        app.assertShown("All: 2", "Favorites", "Daily: 2", "Go", "Good")
        assertTrue(app.compose.onAllNodes(hasText("Hidden: 1")).fetchSemanticsNodes().isNotEmpty())

        // Remove: dismissed keeps the word, confirmed removes it.
        tapBeside("Good", null)
        app.assertShown("Remove the word?")
        app.tap("Cancel")
        app.assertShown("All: 2", "Good")
        tapBeside("Good", null)
        app.tap("Remove")
        app.assertShown("All: 1", "Daily: 1")
        app.assertNotShown("Good")

        // Favourite on, off and on again.
        tapBeside("Go", "Add to favorites")
        app.assertShown("Favorites: 1")
        tapBeside("Go", "Remove from favorites")
        app.assertShown("Favorites")
        app.assertNotShown("Favorites: 1")
        tapBeside("Go", "Add to favorites")

        app.tap("Hidden: 1")
        app.assertShown("House")
        app.tap("Show the word again")
        app.assertShown("Hidden")
        app.assertNotShown("House")

        // The Favorites page plays its playlist in the player.
        app.tap("Favorites: 1")
        app.assertShown("Play favorites")
        app.compose.onAllNodes(hasContentDescription("Play") and onScreen)[0].performClick()
        runUntil { "Training" in app.texts() && "Go" in app.texts() }
        app.assertShown("Favorites", "Pause")
    }
}
