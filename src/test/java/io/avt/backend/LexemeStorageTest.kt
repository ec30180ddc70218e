/*
 * Tests the lexeme and change-log data sources that BackendModule builds. A word is fetched from
 * storage or from the asset files and saved through the repository. Numbered content-update
 * batches are read until one is missing or too new. Firebase is initialised before each test.
 * Afterwards the storage root property is cleared, the database is closed and its singleton is
 * nulled, so the next getDatabase opens a new one.
 */
package io.avt.backend

import androidx.test.core.app.ApplicationProvider
import app.auth2.ClockSource
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage
import io.avt.db.AppDatabase
import io.avt.db.repositories.LexemeRepository
import io.avt.domain.datasource.ILexemeChangeLogDataSource
import io.avt.domain.datasource.ILexemeChangeLogDataSource.LexemeChangeLog
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LexemeStorageTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getDatabase(context)

    @Before
    fun initFirebase() {
        FirebaseApp.initializeApp(context)
    }

    @After
    fun close() {
        System.clearProperty(FirebaseStorage.ROOT_PROPERTY)
        db.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun wordFetchedFromStorageOrTheShippedFilesIntoTheLocalDatabase() {
        val clock = object : ClockSource {
            override fun getCurrentTimeMillis() = 0L
            override fun currentInstant() = LocalDate.of(2026, 3, 10)
            override fun getTicks() = flowOf(currentInstant())
        }
        val lexemes = LexemeRepository(db.lexemeDao(), db.lexemeMeaningDao(), db.usageExampleDao(), db.lexemeTranslationDao(), clock)
        val source = BackendModule().provideLexemeDataSource(BackendModule().provideLexemeDataSourceLocalCache(context))

        // getOrThrow rethrows a failed Result's cause, so the test stops here with the real error.
        val river = runOnMainLooper { source.getLexeme("river") }.getOrThrow()
        assertEquals(2, river.version)
        // single() fails unless the word has exactly one meaning, and the destructuring needs at
        // least two examples.
        val (free, premium) = river.meanings.single().examples
        // A free example's audio is looked up in storage; a premium one keeps the file's.
        assertTrue(free.audioUri, free.audioUri.startsWith("file:") && free.audioUri.endsWith("/app/en/examples_audio/r/river-1-1.mp3"))
        // The premium URI is a relative path, checked below to name an existing file.
        assertEquals("stubs/storage/app/en/examples_audio/r/river-1-2.mp3", premium.audioUri)
        assertTrue(File(premium.audioUri).isFile)
        runOnMainLooper { lexemes.updateLexeme(river) }
        // The examples read back by id, audio URIs included, equal the ones written.
        assertEquals(river.meanings.single().examples, runOnMainLooper { lexemes.getLexemeById("river") }.meanings.single().examples)

        // An onboarding word comes from the files shipped in the assets, not from storage.
        assertEquals(1, runOnMainLooper { source.getLexeme("go") }.getOrThrow().version)
        // An unknown word gives a failed Result rather than a thrown exception.
        assertTrue(runOnMainLooper { source.getLexeme("no-such-word") }.isFailure)
    }

    @Test
    fun contentUpdateBatchesAreReadInTurnUntilOneIsMissing() {
        val source = BackendModule().provideLexemeChangeLogDataSource()
        val first = runOnMainLooper { source.getLexemeChangeLogBatch(1) }.getOrThrow()
        assertEquals(
            LexemeChangeLog(
                modelVersion = 2,
                updateLexemes = listOf(LexemeChangeLog.UpdateLexeme("travel", 1), LexemeChangeLog.UpdateLexeme("river", 1)),
                updateAllLexemes = null,
                updateRanges = listOf(LexemeChangeLog.UpdateRange(2000, 4000, 1)),
            ),
            first
        )
        // Batch 2 is absent, so reading stops after batch 1.
        assertTrue(runOnMainLooper { source.getLexemeChangeLogBatch(2) }.isFailure)

        // A batch of a newer model than the app reads is refused.
        val root = Files.createTempDirectory("storage").toFile()
        // With the root moved to a temp directory, batch 1 is read from the file written below.
        System.setProperty(FirebaseStorage.ROOT_PROPERTY, root.path)
        // The parent folders are created before writing; the batch declares model_version 3, one
        // above the shipped batch's 2.
        File(root, "app/en/lexemes/change_log/1.json").apply { parentFile!!.mkdirs() }
            .writeText("""{"model_version": 3, "update_all_lexemes": {"version": 4}}""")
        // The exception is compared by equality with the object itself, so the Result must fail
        // with exactly that object.
        assertEquals(
            ILexemeChangeLogDataSource.UnsupportedVersionException,
            runOnMainLooper { source.getLexemeChangeLogBatch(1) }.exceptionOrNull()
        )
    }
}
