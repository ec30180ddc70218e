package io.avt.backend

import androidx.test.core.app.ApplicationProvider
import app.auth2.ClockSource
import app.auth2.CurrentUserSource
import app.auth2.User
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import io.avt.db.AppDatabase
import io.avt.db.repositories.ChangeLogObjectRepository
import io.avt.domain.changelog.FavoritesChangeLog
import io.avt.domain.changelog.FavoritesChangeLogService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

// Wired by hand on a plain Application, without the app's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangeLogSyncTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val db = AppDatabase.getDatabase(context)
    private val scope = CoroutineScope(SupervisorJob())
    private val clock = object : ClockSource {
        override fun getCurrentTimeMillis() = 0L
        override fun currentInstant() = LocalDate.of(2026, 3, 10)
        override fun getTicks() = flowOf(currentInstant())
    }
    private val user = object : CurrentUserSource {
        override val userState = MutableStateFlow<User>(User.GoogleUser("uid-1", "user@example.com"))
    }

    @After
    fun close() {
        scope.cancel()
        db.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun favouriteIsWrittenToTheTreeAndRemoteChangeComesBack() {
        FirebaseApp.initializeApp(context)
        val database = BackendModule().provideFirebaseDatabase()
        val service = FavoritesChangeLogService(
            user,
            BackendModule().provideFirebaseChangeLogObjectDataSource({ database }, Gson()),
            ChangeLogObjectRepository(Gson(), db.changeLogObjectDao()),
            clock,
            scope,
        )
        val favorites = database.getReference("users/uid-1/change_log/favorites")
        val remoteEntry = mapOf("version" to 1, "is_deleted" to false, "body" to "{}", "external_time_stamp" to 5L)
        runOnMainLooper {
            // Another device's favourite is in the tree before the sync starts. Its event comes
            // while the sync reconciles the tree, after the local entries are read, so the
            // device's own "go" below is sent once, by the queue alone.
            favorites.child("river").updateChildren(remoteEntry).await()
            service.startSync()
            withTimeout(5_000) {
                assertEquals(FavoritesChangeLog.Event.AddToFavorites("river"), service.events.receive())
            }
            service.addLexeme("go")
            withTimeout(5_000) {
                while (favorites.child("go").get().await().value == null) delay(20)
            }
            val entry = favorites.child("go").get().await()
            assertEquals(1L, entry.child("version").value)
            assertEquals(false, entry.child("is_deleted").value)
            assertEquals("{}", entry.child("body").value)

            // Another device adds a favourite while the sync runs.
            favorites.child("lake").updateChildren(remoteEntry).await()
            // The events may first echo the device's own "go"; the remote "lake" must follow.
            val lake = FavoritesChangeLog.Event.AddToFavorites("lake")
            withTimeout(5_000) {
                while (service.events.receive() != lake) continue
            }
        }
    }
}
