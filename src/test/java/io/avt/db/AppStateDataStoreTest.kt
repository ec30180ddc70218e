/*
 * Tests the app-state DataStore. Values saved through AppStateRepository read back, and an unset
 * daily word number reads as 8. For the migrations, an AppState at data version 1 is written by
 * hand and opened with the app's serializer and migrations, and the upgraded values are checked.
 * The store is then closed by cancelling its scope, and the file is reopened to show a saved value
 * isn't reset again.
 */
package io.avt.db

import androidx.datastore.core.DataStoreFactory
import app.activity.RateAppRepository.RateAppData
import io.avt.db.migration.dataStoreMigration_1
import io.avt.db.migration.dataStoreMigration_3
import io.avt.db.migration.dataStoreMigration_4
import io.avt.presentation.state.AppState
import io.avt.presentation.state.NotificationSettings
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import scheduler.SchedulerService

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppStateDataStoreTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * An IO scope with its own Job, so the cancel after each test stops every store opened on it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    @After
    fun stop() = scope.cancel()

    @Test
    fun appStateSavedAndReadBack() = runBlocking {
        val repository = newAppState()
        val rateApp = RateAppData(LocalDate.of(2026, 3, 10), 2, true)
        repository.saveOnboardingCompleted()
        repository.saveRateAppData(rateApp)
        repository.saveLastReadLexemeChangeLogBatch(7)

        assertEquals(rateApp, repository.rateAppDataFlow.first())
        val state = repository.state.first()
        assertTrue(state.onboardingCompleted)
        assertEquals(7, state.lastReadLexemeChangeLogBatch)
        // An unset daily word number reads as 8.
        assertEquals(8, repository.solsaLinDataFlow.first().solsaLinLexemeNumber)
    }

    // A file of its own, opened (and reopened) with the serializer and the three migrations of
    // the app's DataStore, since that one stays open for the whole process.
    private fun openStore(file: File, scope: CoroutineScope = this.scope) = DataStoreFactory.create(
        serializer = AppStateSerializer,
        migrations = listOf(dataStoreMigration_1, dataStoreMigration_3, dataStoreMigration_4),
        scope = scope,
        produceFile = { file },
    )

    @Test
    fun migrationsRunOnceOnAnOlderFile() = runBlocking {
        // newFolder gives a new directory, so the file starts with nothing but what is written
        // here.
        val file = folder.newFolder().resolve("app_state.pb")
        file.outputStream().use {
            // Data version 1 with an enabled notification at hour 20, so every migration applies.
            AppState.newBuilder()
                .setDataVersion(1)
                .setLastReadLexemeChangeLogBatch(5)
                .setLastSolsaLinCalculationDays(20000)
                .setScheduler(NotificationSettings.newBuilder().setNotificationEnabled(true).setNotificationHours(20))
                .build()
                .writeTo(it)
        }
        // A separate scope for the first store: DataStore allows one active instance per file, and
        // this one must be shut before the file is reopened.
        val firstScope = CoroutineScope(Dispatchers.IO + Job())
        val store = openStore(file, firstScope)
        val repository = AppStateRepository(store)
        // The migrations lift version 1 to 4.
        assertEquals(4, store.data.first().dataVersion)
        // They reset the batch from 5 to 1, the last solsaLin date to epoch day 0, and the
        // scheduler to 8, 30, disabled, replacing the old enabled flag and hour.
        assertEquals(1, repository.state.first().lastReadLexemeChangeLogBatch)
        assertEquals(LocalDate.ofEpochDay(0), repository.solsaLinDataFlow.first().lastSolsaLinCalculationDate)
        assertEquals(SchedulerService.Settings(8, 30, false), repository.getSettingsFlow().first())

        // At version 4 nothing runs again: saved values stay.
        repository.saveLastReadLexemeChangeLogBatch(5)
        // Joining after the cancel makes sure the first store has let go of the file before the
        // second opens it.
        firstScope.coroutineContext.job.cancelAndJoin()
        // Reopened at version 4, the saved 5 stays, so no migration reset it.
        assertEquals(5, AppStateRepository(openStore(file)).state.first().lastReadLexemeChangeLogBatch)
    }
}
