package player

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.media3.session.MediaLibraryService
import androidx.test.core.app.ApplicationProvider
import app.auth2.ClockSource
import app.data.LearningProgress
import app.data.LearningProgressTotal
import app.lexeme3.LexemeStatusStore
import app.playback.PlaybackRemote
import app.playback.PlaybackStateRepository
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.avt.db.AppDatabase
import io.avt.db.newAppState
import io.avt.db.repositories.LexemeRepository
import io.avt.db.repositories.TagRepository
import io.avt.playback.service.PlaybackService
import io.avt.playback.service.PlaybackService_GeneratedInjector
import io.avt.playback.service.PlaybackService_MembersInjector
import io.avt.playback.service.PlaybackStateSerializer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.threeten.bp.LocalDate

/**
 * Stands in for the Hilt application while AvtApplication is not in the build: the service
 * component it builds injects PlaybackService through the generated members injector.
 */
class PlaybackTestApplication : Application(), GeneratedComponentManager<Any> {
    var injectPlaybackService: (PlaybackService) -> Unit = {}

    private val component = object : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
            override fun service(service: Service) = this
            override fun build(): ServiceComponent = object : ServiceComponent, PlaybackService_GeneratedInjector {
                override fun injectPlaybackService(playbackService: PlaybackService) =
                    injectPlaybackService.invoke(playbackService)
            }
        }
    }

    override fun generatedComponent(): Any = component
}

/**
 * The player's parts joined as the app joins them: PlayerService over PlaybackRemote, whose
 * MediaBrowser binds to the real PlaybackService; the asset database, the app's saved state as the
 * app opens it, and the playback state in a file of [folder].
 */
class PlaybackHarness(private val folder: File) {
    val context: PlaybackTestApplication = ApplicationProvider.getApplicationContext()
    // One thread, so the service's saves and records run in the order it starts them.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))
    private val today = LocalDate.of(2026, 3, 10)
    private val clock = object : ClockSource {
        override fun getCurrentTimeMillis() = 0L
        override fun currentInstant() = today
        override fun getTicks() = flowOf(today)
    }
    private val db = AppDatabase.getDatabase(context)
    val lexemes = LexemeRepository(db.lexemeDao(), db.lexemeMeaningDao(), db.usageExampleDao(), db.lexemeTranslationDao(), clock)
    val appState = newAppState()
    val silenceService = SilenceService(appState)
    val playbackState = PlaybackStateRepository(
        DataStoreFactory.create(PlaybackStateSerializer, scope = scope, produceFile = { File(folder, "playback_state.pb") })
    )

    /** Example ids in the order the service reported them heard. */
    val heard = mutableListOf<String>()
    private val learningService = object : LexemeStatusStore {
        override suspend fun appendReviewToLearningProgressInformation(exampleId: String) {
            synchronized(heard) { heard += exampleId }
        }
        override suspend fun getLearningProgressTotal(): LearningProgressTotal = TODO()
        override fun getLearningProgressFlow(lexemeId: String): Flow<LearningProgress> = TODO()
        override suspend fun resetLearningProgressByLexemeId(lexemeId: String) = TODO()
        override suspend fun setLexemeForLearning(lexemeId: String) = TODO()
    }

    var service: ServiceController<PlaybackService>? = null

    /** Creates the service and hands its binder to whoever binds to it, as the system would. */
    fun startService() {
        context.injectPlaybackService = { service ->
            PlaybackService_MembersInjector.injectCoroutineScope(service, scope)
            PlaybackService_MembersInjector.injectLearningService(service, learningService)
            PlaybackService_MembersInjector.injectRepository(service, playbackState)
            PlaybackService_MembersInjector.injectSilenceService(service, silenceService)
        }
        service = Robolectric.buildService(PlaybackService::class.java).create()
        val binder = service!!.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE))
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, PlaybackService::class.java), binder
        )
    }

    fun stopService() {
        service?.destroy()
        service = null
    }

    lateinit var remote: PlaybackRemote

    /** A PlayerService whose PlaybackRemote connects to the service. */
    fun startPlayer(): PlayerService {
        remote = PlaybackRemote(context, scope)
        return PlayerService(appState, remote, lexemes, TagRepository(db.tagDao()), DailyQueueBuilder(clock))
    }

    /** Collects [flow] on the main looper until the harness closes. */
    fun <T> collectOnMain(flow: Flow<T>, action: (T) -> Unit) {
        scope.launch(Dispatchers.Main) { flow.collect { action(it) } }
    }

    fun close() {
        stopService()
        scope.cancel()
        db.close()
        AppDatabase.INSTANCE = null
    }
}

/**
 * Lets the main looper run, 10 ms of its clock at a time, until [condition] holds; the player's
 * own thread runs as the clock moves on.
 */
fun runUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(1)
    }
}

/** Runs [block] on the main dispatcher and the main looper until it ends. */
fun <T> runOnMain(block: suspend CoroutineScope.() -> T): T {
    val result = CoroutineScope(Dispatchers.Main).async(block = block)
    runUntil { result.isCompleted }
    return runBlocking { result.await() }
}
