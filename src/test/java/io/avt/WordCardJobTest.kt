/*
 * Drives the word card from the Search tab as a free user with Russian as the app language. It
 * seeds month-old progress for "travel", switches the locale through the activity and opens the
 * card. It checks the word, its transcription, translations, parts of speech and meanings. Further
 * taps reveal an example's translation or the Premium prompt, reset the progress through a confirm
 * dialog, and toggle the vocabulary and favourites tags, which are checked in the database. A
 * second test stores an example with a question mark inside and checks that the example search
 * fills the search field with the whole sentence.
 */
package io.avt

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.data.Language
import app.data.LearningProgress
import app.data.LearningProgress.LearningProgressStatus
import app.data.SystemTag
import io.avt.db.newAppState
import io.avt.db.AppDatabase
import io.avt.db.entity.UsageExampleEntity
import io.avt.db.repositories.toDomain
import io.avt.db.repositories.toEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

// The word card, opened from a search result, for a free user whose app language is Russian.
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WordCardJobTest {

    @get:Rule
    val app = AppDriver()

    /**
     * A getter, so each use asks getDatabase for the instance current at that moment instead of
     * holding one from construction.
     */
    private val db get() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    /**
     * The !! makes a missing progress row fail the test right here.
     */
    private fun progressOf(lexemeId: String) =
        runBlocking { db.learningProgressDao().findLearningProgressByLexemeId(lexemeId)!!.toDomain() }

    /**
     * single fails unless exactly one shown text starts with "Next review: ", so the comparison
     * reads one unambiguous line.
     */
    private fun nextReviewText() = app.texts().single { it.startsWith("Next review: ") }

    @Test
    fun wordCardFromASearchResult() {
        newAppState()
        app.launchThroughOnboarding()
        // "travel" has been learned for a month; its next review is a month ahead.
        val today = LocalDate.now()
        // Next review in 30 days, a 30-day interval, LEARNING status and a first review 30 days
        // ago.
        val learned = LearningProgress("travel-progress", today.plusDays(30), 30, LearningProgressStatus.LEARNING, today.minusDays(30))
        runBlocking { db.learningProgressDao().insertLearningProgress(learned.toEntity("travel")) }
        // Set after launch through the activity's locale service; the finally block puts English
        // back, so a failed assertion can't leave later tests in Russian.
        app.scenario.onActivity { it.localeService.setLanguage(Language.RUSSIAN) }
        try {
            app.settle()
            app.tap("Search tab").search("travel")
            // The result waits 100 ms for the keyboard to hide before it opens the card.
            app.tap("Travel").compose.mainClock.advanceTimeBy(200)
            app.await("to go from one place to another, often far away")
            app.assertShown("travel", "[ˈtrævəl]", "путешествовать, поездка", "verb", "noun", "the activity of travelling")

            // An example's translation shows after a tap on its meaning.
            app.assertNotShown("— Я хочу путешествовать по Европе на поезде.")
            app.tap("to go from one place to another, often far away")
            app.assertShown("— Я хочу путешествовать по Европе на поезде.")
            // A premium example: a free user gets the upgrade button, not its translation.
            app.tap("the activity of travelling")
            app.assertShown("— Air travel has become much cheaper.", "Get more meanings with Premium")
            app.assertNotShown("— Авиаперелёты стали намного дешевле.")

            // The settings icon beside the word opens the progress; Reset asks first.
            val title = app.compose.onNode(hasText("travel")).fetchSemanticsNode().boundsInWindow
            // The settings icon has no label, so it is found as the unlabelled node whose centre
            // lies within the vertical span of the "travel" title.
            app.tapUnlabelled { it.center.y in title.top..title.bottom }
            // Kept to show that the next review line changes after the reset.
            val learnedText = nextReviewText()
            app.tap("Reset").await("Reset progress?")
            // With the dialog up, two "Reset" nodes exist; the dialog ancestor picks the confirm
            // button.
            app.compose.onNode(hasText("Reset") and hasAnyAncestor(isDialog())).performClick()
            app.settle()
            app.assertNotShown("Reset progress?")
            assertNotEquals(learnedText, nextReviewText())
            // Reset leaves a 0-day interval and FOR_LEARNING status in the stored row.
            assertEquals(0, progressOf("travel").reviewIntervalDays)
            assertEquals(LearningProgressStatus.FOR_LEARNING, progressOf("travel").status)

            app.tap("Add word").await("Favorites")
            // After "Add word" only "travel" carries the vocabulary tag.
            assertEquals(setOf("travel"), tagged(SystemTag.VOCABULARY))
            app.assertShown("Add to favorites")
            app.tap("Favorites").await("Remove from favorites")
            assertEquals(setOf("travel"), tagged(SystemTag.FAVORITES))
            // A second tap on Favorites removes the tag, leaving the favourites set empty.
            app.tap("Favorites").await("Add to favorites")
            assertEquals(emptySet<String>(), tagged(SystemTag.FAVORITES))
        } finally {
            app.scenario.onActivity { it.localeService.setLanguage(Language.ENGLISH) }
        }
    }

    @Test
    fun anExampleIsSearchedWholeEvenWithAQuestionMarkInside() {
        newAppState()
        app.launchThroughOnboarding()
        val text = "Is it far? We can travel by train."
        // Writes over the stored "travel-1-1" example, so the first meaning's example carries this
        // two-sentence text.
        runBlocking { db.usageExampleDao().update(UsageExampleEntity("travel-1-1", text, "", "travel-1", true, false, "", "", "", "")) }
        app.tap("Search tab").search("travel")
        app.tap("Travel").compose.mainClock.advanceTimeBy(200)
        // A tap on the meaning shows the search button beside its one example.
        app.tap("to go from one place to another, often far away")
        val row = app.compose.onNode(hasText(text, substring = true)).fetchSemanticsNode().boundsInWindow
        // The search button is likewise unlabelled; it is the one whose centre lies within the
        // example row's vertical span.
        app.tapUnlabelled { it.center.y in row.top..row.bottom }
        app.await("Search tab")
        app.assertNotShown("to go from one place to another, often far away")
        // The field must hold the full sentence, with the question mark and the words after it,
        // not the part before the "?".
        assertEquals(text, app.compose.onNode(hasSetTextAction()).fetchSemanticsNode().config[SemanticsProperties.EditableText].text)
    }
}
