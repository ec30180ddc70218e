/*
 * Checks full-text search in the separate search database: exact and prefix English matching,
 * lookup through Russian and Spanish translations, a page of lexemes by rank and ids for given
 * ranks. The singleton is closed and nulled after each test so the next one opens a fresh
 * database.
 */
package io.avt.db

import androidx.test.core.app.ApplicationProvider
import io.avt.db.repositories.SearchRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppSearchDatabaseTest {
    private val db = AppSearchDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @After
    fun closeDatabase() {
        db.close()
        AppSearchDatabase.INSTANCE = null
    }

    @Test
    fun fullTextSearchExactAndPrefixInEnglishAndATranslation() = runBlocking {
        val search = SearchRepository(db.searchLexemesFtsDao())
        // An exact search for "went" finds "go", so a word's other forms are matched to its
        // lexeme.
        assertEquals(listOf("go"), search.findEn("went", 10, true).map { it.lexemeId })
        // "wat" has no exact match, but with false as the last argument it matches "water" as a
        // prefix.
        assertEquals(emptyList<String>(), search.findEn("wat", 10, true).map { it.lexemeId })
        assertEquals(listOf("water"), search.findEn("wat", 10, false).map { it.lexemeId })

        val russian = search.findRu("дом", 10, true)
        assertEquals(listOf("house"), russian.map { it.lexemeId })
        // The result carries the matched translation text along with the lexeme id.
        assertEquals("дом", russian[0].translations)
        assertEquals(listOf("house"), search.findEs("casa", 10, false).map { it.lexemeId })

        assertEquals(listOf("good", "house"), search.getLexemes(45, 2).map { it.lexemeId })
        assertEquals(listOf("go", "water"), search.findLexemeIdsByRanks(listOf(330, 45)))
    }
}
