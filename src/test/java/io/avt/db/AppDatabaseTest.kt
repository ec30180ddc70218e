/*
 * Exercises the Room database through its repositories with a fixed clock whose ticks emit that
 * one day. The tests cover lexeme reads with meanings, examples and translations and their update;
 * tags added, counted, ranked and removed; and progress and review rows by lexeme and date. Each
 * test takes the singleton from getDatabase at construction. Afterwards it closes the database and
 * nulls INSTANCE, so the next test starts from a new database holding only the preloaded words.
 */
package io.avt.db

import androidx.test.core.app.ApplicationProvider
import app.auth2.ClockSource
import app.data.FavoriteLexemeTag
import app.data.Language
import app.data.LearningProgress
import app.data.LearningReview
import app.data.LexemeTranslation
import app.data.SystemTag
import app.data.VocabularyLexemeTag
import app.data.lexeme.LearningDao
import app.data.resetForLearning
import app.data.sortedTranslationsOf
import io.avt.db.repositories.LearningProgressRepository
import io.avt.db.repositories.LexemeRepository
import io.avt.db.repositories.TagRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDatabaseTest {
    /**
     * One fixed day serves as today for both the clock and the assertions, so date checks don't
     * depend on when the tests run.
     */
    private val today = LocalDate.of(2026, 3, 10)
    private val clock = object : ClockSource {
        override fun getCurrentTimeMillis() = 0L
        override fun currentInstant() = today
        override fun getTicks() = flowOf(today)
    }
    private val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())
    private val lexemes = LexemeRepository(db.lexemeDao(), db.lexemeMeaningDao(), db.usageExampleDao(), db.lexemeTranslationDao(), clock)
    private val tags = TagRepository(db.tagDao())

    @After
    fun closeDatabase() {
        db.close()
        // Without this, getDatabase would hand the closed instance to the next test.
        AppDatabase.INSTANCE = null
    }

    @Test
    fun lexemeByIdWithMeaningsExamplesAndTranslationsAndItsUpdate() = runBlocking {
        // The assertions below rely on meanings and examples coming back in id order.
        val go = lexemes.getLexemeById("go")
        assertEquals(listOf("go-1", "go-2"), go.meanings.map { it.id })
        assertEquals(listOf("go-1-1", "go-1-2"), go.meanings[0].examples.map { it.id })
        assertEquals("*Voy* a la escuela en autobús.", go.meanings[0].examples[0].translationEs)
        assertTrue(go.meanings[1].examples[0].isPremium)
        assertEquals(listOf("идти", "ехать"), go.sortedTranslationsOf(Language.RUSSIAN).map { it.text })
        // Looking up by one of its example ids returns the same whole lexeme.
        assertEquals(go, lexemes.getLexemeByExampleId("go-2-1"))
        // An unknown id yields a flow whose first value is null, not an error.
        assertNull(lexemes.getLexemeFlowById("no-such-lexeme").first())

        // A new translation is inserted, a changed meaning and the version are written over.
        val meaning = go.meanings[0].copy(text = "to move to a place")
        // The update adds "andar", which reads back after the preloaded "ir", and writes over the
        // first meaning and the version.
        lexemes.updateLexeme(
            go.copy(
                version = 2,
                meanings = listOf(meaning, go.meanings[1]),
                translations = go.translations + LexemeTranslation("go-pt-1", "andar", 1, Language.PORTUGUESE),
            )
        )
        val updated = lexemes.getLexemeFlowById("go").first()!!
        assertEquals(2, updated.version)
        assertEquals(meaning, updated.meanings[0])
        assertEquals(listOf("ir", "andar"), updated.sortedTranslationsOf(Language.PORTUGUESE).map { it.text })
    }

    @Test
    fun tagsAddedTwiceCountedRankedAndRemoved() = runBlocking {
        // "go" is added three times, twice singly and once in the batch; the count of 2 below
        // shows duplicates are ignored.
        tags.addLexemeTag(FavoriteLexemeTag("go"))
        tags.addLexemeTag(FavoriteLexemeTag("go"))
        tags.addLexemeTags(listOf(FavoriteLexemeTag("go"), FavoriteLexemeTag("house")))

        assertEquals(2, tags.getLexemeCountForTagFlow(SystemTag.FAVORITES).first())
        assertEquals(
            setOf(FavoriteLexemeTag("go"), FavoriteLexemeTag("house")),
            tags.getLexemeIdsForTag(SystemTag.FAVORITES).first().toSet()
        )
        // Sorted, so the check doesn't depend on the order the query returns ranks in.
        assertEquals(listOf(45, 270), tags.findLexemeRanksByTag(SystemTag.FAVORITES).sorted())
        // A favourite tag counts toward hasLearningTag.
        assertTrue(lexemes.getLexemeById("house").hasLearningTag)
        assertEquals(listOf("go", "house"), lexemes.getLexemesByTag(SystemTag.FAVORITES).map { it.id })

        // removeTag drops one lexeme's tag; removeTagFromAllLexemes below clears it from the rest.
        tags.removeTag(SystemTag.FAVORITES, "go")
        assertFalse(tags.doesLexemeHaveTag(SystemTag.FAVORITES, "go"))
        assertTrue(tags.doesLexemeHaveTag(SystemTag.FAVORITES, "house"))
        tags.removeTagFromAllLexemes(SystemTag.FAVORITES)
        assertEquals(0, tags.getLexemeCountForTagFlow(SystemTag.FAVORITES).first())
    }

    @Test
    fun progressAndADaysReviewByLexemeAndDate() = runBlocking {
        val learning = LearningProgressRepository(clock, db.learningProgressDao(), db.learningReviewDao())
        val progress = LearningProgress.create(today)
        learning.insertLearningProgress("go", progress)
        // Reset progress is due tomorrow, with its first review set to today.
        val forLearning = progress.resetForLearning(today.plusDays(1)).copy(firstReviewDate = today)
        learning.updateLearningProgressForLexeme("go", forLearning)
        assertEquals(forLearning, learning.findLearningProgressByLexemeId("go"))
        // The lexeme's progress field reads the same row the repository returns.
        assertEquals(forLearning, lexemes.getLexemeById("go").progress)

        // Daily training takes vocabulary words whose review is due within the given days.
        tags.addLexemeTag(VocabularyLexemeTag("go"))
        // The review is due tomorrow: a 0-day window leaves "go" out and a 1-day window takes it
        // in.
        assertEquals(emptyList<String>(), lexemes.findLexemesForSolsaLin(0).map { it.id })
        assertEquals(listOf("go"), lexemes.findLexemesForSolsaLin(1).map { it.id })

        val review = LearningReview.create("go", today)
        learning.insertReview(review)
        // A freshly created review row doesn't yet count as a review today; the flow turns true
        // only after its count is raised to 1.
        assertFalse(learning.hasReviewTodayFlow().first())
        learning.updateReviewForLexemeAndDate("go", today, review.incrementReviewCount())
        assertEquals(1, learning.findLearningReviewByLexemeIdAndDate("go", today)?.reviewCount)
        assertTrue(learning.hasReviewTodayFlow().first())
        // The range from seven days back to today gives one total for "go", with today in both
        // date fields.
        assertEquals(
            listOf(LearningDao.LearningReviewTotalResult("go", today, today)),
            learning.getLearningReviewTotalResultForRange(today.minusDays(7), today)
        )

        // Removal by lexeme and date, then by lexeme alone; each lookup afterwards returns null.
        learning.removeReview("go", today)
        assertNull(learning.findLearningReviewByLexemeIdAndDate("go", today))
        learning.removeLearningProgressForLexeme("go")
        assertNull(learning.findLearningProgressByLexemeId("go"))
    }
}
