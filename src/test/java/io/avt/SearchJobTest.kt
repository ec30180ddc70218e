/*
 * Drives the Search tab after onboarding and checks both the screen and the stored tags. It covers
 * results grouped by level, the level dialog, a Spanish query, hiding and unhiding with its
 * one-time hint, adding to the vocabulary, pasting from the clipboard and the Recommended
 * collection. Buttons without labels are found by position: rowOf gives a word's bounds, and
 * tapUnlabelled taps the first unlabelled clickable whose bounds pass a test built from them.
 * tagged reads tag membership straight from the database rather than from the screen.
 */
package io.avt

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.data.Language
import app.data.SystemTag
import io.avt.db.AppDatabase
import io.avt.db.newAppState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// Search, from home's Search tab: results by level, hide and unhide, add, paste, collections.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchJobTest {

    @get:Rule
    val app = AppDriver()

    private fun openSearch(): AppDriver {
        newAppState()
        return app.launchThroughOnboarding().tap("Search tab")
    }

    /**
     * hasText matches the whole text exactly, and fetchSemanticsNode fails if no node, or more
     * than one, carries it.
     */
    private fun rowOf(word: String) = app.compose.onNode(hasText(word)).fetchSemanticsNode().boundsInWindow

    // The hide and unhide buttons have no text or description: the one in the row of [word].
    private fun tapEyeBeside(word: String) {
        val row = rowOf(word)
        // Matches a button whose centre falls within the row's vertical span; the first such
        // unlabelled button is the one tapped.
        app.tapUnlabelled { it.center.y in row.top..row.bottom }
    }

    // The hidden section's divider spans the list, wider than the row of [word] above it.
    private fun tapHiddenDividerBelow(word: String) {
        val row = rowOf(word)
        // Matches a node that starts below the row and is wider than it; the row's own eye button
        // sits on the same line and is excluded.
        app.tapUnlabelled { it.top >= row.bottom && it.width > row.width }
    }

    @Test
    fun queryOverTwoLevelsShowsBothGroupsWhoseBadgeOpensTheLevelDialog() {
        openSearch()
        app.search("qu")
        // A two-letter query here matches words at two levels, each shown with its level badge.
        app.assertShown("Quickly", "A2", "Quell", "C2")

        app.tap("C2").await("C2 · Proficiency")
        app.assertShown("C2 · Proficiency")
        app.tap("OK")
        app.assertNotShown("C2 · Proficiency")
    }

    @Test
    fun spanishQueryFindsItsEnglishWord() {
        openSearch()
        // Switched back to English in finally, so the language is restored even when an assertion
        // fails.
        app.scenario.onActivity { it.localeService.setLanguage(Language.SPANISH) }
        try {
            app.settle()
            app.search("cocina")
            app.await("Kitchen")
            app.assertShown("Kitchen", "cocina", "A2")
        } finally {
            app.scenario.onActivity { it.localeService.setLanguage(Language.ENGLISH) }
        }
    }

    @Test
    fun hiddenResultMovesToTheHiddenSectionAfterTheHintOnceAndUnhidesBack() {
        openSearch()
        app.search("quickly quell")
        app.assertShown("Quickly", "Quell")

        tapEyeBeside("Quell")
        app.await("Hidden words no longer appear in search results.")
        app.tap("Got it")
        // After Got it, Quell leaves the results; its stored HIDDEN tag id is lower case.
        app.assertNotShown("Quell", "Hidden words no longer appear in search results.")
        assertEquals(setOf("quell"), tagged(SystemTag.HIDDEN))
        // Expanding the hidden section brings Quell back on screen below Quickly.
        tapHiddenDividerBelow("Quickly")
        app.assertShown("Quickly", "Quell")

        tapEyeBeside("Quell")
        app.assertShown("Quickly", "Quell")
        // Unhiding removes the tag, leaving the set empty.
        assertEquals(emptySet<String>(), tagged(SystemTag.HIDDEN))
        // The hint shows the first time only.
        tapEyeBeside("Quickly")
        app.assertNotShown("Hidden words no longer appear in search results.")
        assertEquals(setOf("quickly"), tagged(SystemTag.HIDDEN))
    }

    @Test
    fun resultAddedToTheVocabularyShowsSoAndIsNotAddedTwice() {
        openSearch()
        app.search("borrow")
        // The add button's label changes once the word is in the vocabulary.
        app.tap("Add to vocabulary").await("Already in your vocabulary")
        app.assertNotShown("Add to vocabulary")
        assertEquals(setOf("borrow"), tagged(SystemTag.VOCABULARY))

        app.tap("Already in your vocabulary")
        // A second tap only shows a toast instead of adding the word again.
        assertEquals("Already in your vocabulary", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pasteFillsTheQueryAndAQueryThatMatchesNothingShowsTheEmptyState() {
        openSearch()
        app.scenario.onActivity {
            // The clipboard is set inside onActivity, on the main thread, before Paste reads it.
            it.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("word", "journey"))
        }
        app.tap("Paste").await("Journey")
        // Both the pasted query in lower case and the capitalised result with its level are on
        // screen.
        app.assertShown("journey", "Journey", "B1")

        app.search("zzyzx")
        app.assertShown("Nothing found")
    }

    @Test
    fun collectionCardOpensItsSheet() {
        openSearch()
        app.tap("Recommended").await("Tap + to add a word to your vocabulary.")
        // A new user's recommendations are the easy onboarding words.
        app.assertShown("Go", "Good", "House", "Water", "Eat", "A1")
        app.tap("BACK")
        app.assertNotShown("Tap + to add a word to your vocabulary.")
    }
}

/** Taps the first button on screen that has no text or description and whose bounds [fit]. */
internal fun AppDriver.tapUnlabelled(fit: (Rect) -> Boolean) {
    // The text must be absent or empty and every content description blank; a positive width skips
    // zero-width nodes.
    val unlabelled = SemanticsMatcher("unlabelled") { node ->
        node.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().all { it.isBlank() } &&
            node.boundsInWindow.width > 0 && fit(node.boundsInWindow)
    }
    // Text fields are excluded because they are clickable and may have no text; performClick fails
    // if nothing matches.
    compose.onAllNodes(hasClickAction() and !hasSetTextAction() and unlabelled)[0].performClick()
    settle()
}

/** The ids of the words that carry [tag], as the app stored them. */
internal fun tagged(tag: SystemTag): Set<String> = runBlocking {
    val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
    // first() takes the flow's current list, and duplicate ids collapse in the set.
    db.tagDao().getLexemeIdsForTag(tag.id).first().map { it.lexemeId }.toSet()
}
