/*
 * Persists the app's single protobuf AppState with Jetpack DataStore and serves it through many
 * narrow repository interfaces. Reads start from one guarded flow over the store. Each read
 * property either wraps that flow in a per-part flow class or maps it to
 * AppStateRepository2.AppState. Writes go through updateData with a transform that copies the
 * current state and changes only the touched fields, so writes made through different interfaces
 * do not undo each other. Migrations run before the first value reaches any reader.
 */
package io.avt.db

import app.activity.UserActivityTrackerService
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import io.avt.db.migration.dataStoreMigration_1
import io.avt.db.migration.dataStoreMigration_3
import io.avt.db.migration.dataStoreMigration_4
import io.avt.presentation.state.ActivityLogSnapshot
import io.avt.presentation.state.AppInfo
import io.avt.presentation.state.AppState
import io.avt.presentation.state.PlayerPanelState
import android.util.Log
import app.activity.FeedbackRepository
import app.activity.HintAppRepository
import app.activity.HistoryStore
import app.activity.RateAppRepository
import app.data.LexemeTagKind
import app.data.SystemTag
import app.data.toLexemeTagType
import app.launch.AppStateRepository2
import app.activity.FeedbackRepository.FeedbackData
import app.activity.HintAppRepository.HintAppData
import app.activity.RateAppRepository.RateAppData
import app.lexeme3.RecommendationDataStore.RecommendationData
import app.lexeme3.RecommendationDataStore
import solsalin.ISolsaLinRepository as SolsaLinRepository
import io.avt.presentation.state.LexemeState
import io.avt.presentation.state.SendHistory
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import player.SilenceSettings
import scheduler.SchedulerService
import scheduler.SettingsRepository

/**
 * Renaming this file would point the store at a new, empty file, and the existing state would no
 * longer be read.
 */
private const val APP_STATE_DATA_STORE = "app_state.pb"
/**
 * The delegate keeps one DataStore per process for this file, which DataStore requires. The listed
 * migrations run in order before the first read, and AppStateSerializer does the byte conversion.
 */
val Context.appStateDataStore: DataStore<AppState> by dataStore(
    fileName = APP_STATE_DATA_STORE,
    serializer = AppStateSerializer,
    produceMigrations = {
        listOf(
            dataStoreMigration_1,
            dataStoreMigration_3,
            dataStoreMigration_4
        )
    }
)

// Copies the tracker's activity logs and per-version launch counts into the stored app state.
private fun applyUserActivityTrackerData(
    state: AppState,
    userActivityTrackerData: UserActivityTrackerService.UserActivityTrackerData
): AppState {
    // Each tracker log becomes one PlayerPanelState in the same order, with its date reduced to an
    // epoch-day count.
    val newActivityLogs: List<PlayerPanelState> = userActivityTrackerData.activityLogs.map { activityLog ->
        PlayerPanelState
            .newBuilder()
            .setDateDays(activityLog.date.toEpochDay())
            .setNumberOfLaunches(activityLog.numberOfLaunches)
            .setIsPlayerPanelInitialDailyShown(activityLog.isPlayerPanelInitialDailyShown)
            .setIsPlayerPanelPlaylistIsFinishedShown(activityLog.isPlayerPanelPlaylistIsFinishedShown)
            .setIsPlayerPlayPressed(activityLog.isPlayerPlayPressed)
            .build()
    }
    // Per-version launch counts are kept as AppInfo entries keyed by version code.
    val newAppVersionActivityLogs: List<AppInfo> =
        userActivityTrackerData.appVersionActivityLogs.map { appVersionActivityLog ->
            AppInfo
                .newBuilder()
                .setAppVersion(appVersionActivityLog.versionCode)
                .setNumberOfLaunches(appVersionActivityLog.numberOfLaunches)
                .build()
        }
    val activityLogSnapshot: ActivityLogSnapshot = ActivityLogSnapshot
        .newBuilder()
        .addAllActivityLogs(newActivityLogs)
        .addAllAppVersionActivityLogs(newAppVersionActivityLogs)
        .build()
    // The whole snapshot is replaced, so logs stored earlier but absent from the tracker data are
    // dropped, not merged.
    val newState: AppState = state.toBuilder().setUserActivityTrackerData(activityLogSnapshot).build()
    return newState
}

/**
 * Wraps the copy as the suspend transform that updateData expects, so it runs on the newest stored
 * state instead of one read earlier.
 */
private fun userActivityTrackerDataUpdate(
    userActivityTrackerData: UserActivityTrackerService.UserActivityTrackerData
): suspend (AppState) -> AppState = { applyUserActivityTrackerData(it, userActivityTrackerData) }

// Each app-state part is read through its own flow class over the stored state.
private fun mapSilenceDurationSec(data: Flow<AppState>): Flow<Int> = AppStateRepositorySilenceDurationFlow(data)

private fun mapSolsaLinData(data: Flow<AppState>): Flow<SolsaLinRepository.SolsaLinData> = SolsaLinFlow(data)

private fun mapFeedbackData(data: Flow<AppState>): Flow<FeedbackData> = FeedbackFlow(data)

private fun mapHintAppData(data: Flow<AppState>): Flow<HintAppData> = HintFlow(data)

private fun mapRateAppData(data: Flow<AppState>): Flow<RateAppData> = RateAppFlow(data)

private fun mapRecommendationData(data: Flow<AppState>): Flow<RecommendationData> = RecommendationFlow(data)

private fun mapSettings(data: Flow<AppState>): Flow<SchedulerService.Settings> = NotificationSettingsFlow(data)

private fun mapUserActivityTrackerData(
    data: Flow<AppState>
): Flow<UserActivityTrackerService.UserActivityTrackerData> = ActivityTrackerFlow(data)

/**
 * Every interface here shares one store, so a write through any of them reaches all read flows.
 * The state and silenceDurationSecFlow flows emit again on every stored change, even one to an
 * unrelated field.
 */
class AppStateRepository @Inject constructor(
    private val appStateDataStore: DataStore<AppState>,
) : AppStateRepository2,
    RateAppRepository,
    FeedbackRepository,
    SettingsRepository,
    SolsaLinRepository,
    HistoryStore,
    RecommendationDataStore,
    SilenceSettings,
    HintAppRepository {

    // An IOException while reading is logged and turned into the default state, and catch then
    // completes the flow, so that collector gets no later updates. Any other exception is rethrown
    // to the collector. The flow is cold, so each collector starts its own read.
    private val _dataFlow = appStateDataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                Log.e(
                    APP_STATE_REPOSITORY,
                    "Error reading sort order preferences.",
                    exception
                )
                emit(AppState.getDefaultInstance())
            } else {
                throw exception
            }
        }

    // Built once here; each collector maps every stored state through toAppState.
    override val state: Flow<AppStateRepository2.AppState> =
        _dataFlow.map { toAppState(it) }


    // Unlike state, these getters build a new wrapper flow on every access, and each collection is
    // a separate subscription to the store.
    override val silenceDurationSecFlow: Flow<Int>
        get() = mapSilenceDurationSec(_dataFlow)

    override val solsaLinDataFlow: Flow<SolsaLinRepository.SolsaLinData>
        get() = mapSolsaLinData(_dataFlow)

    override val feedbackDataFlow get() = mapFeedbackData(_dataFlow)

    override val hintAppDataFlow get() = mapHintAppData(_dataFlow)

    override val rateAppDataFlow get() = mapRateAppData(_dataFlow)

    override val recommendationDataFlow get() = mapRecommendationData(_dataFlow)
    override fun getSettingsFlow() = mapSettings(_dataFlow)
    override val userActivityTrackerDataFlow get() = mapUserActivityTrackerData(_dataFlow)

    // Changes only the language code; toAppState exposes it as currentLanguageCode.
    suspend fun saveCurrentLanguageCode(languageCode: String) {
        appStateDataStore.updateData {
            it.toBuilder().setCurrentLanguageCode(languageCode).build()
        }
    }

    // Stores the numeric id of the tag type; toAppState looks it up again through
    // SystemTag.fromId.
    override suspend fun saveCurrentPlayingPlaylistType(type: LexemeTagKind) {
        appStateDataStore.updateData {
            it.toBuilder().setCurrentlyPlayingTagId(
                type.toLexemeTagType().id
            ).build()
        }
    }

    /**
     * Dates are stored as epoch days, so 1970-01-11 is stored as 10 and the time of day is not
     * kept. The SolsaLin message is built from scratch, which resets any of its fields not
     * set here.
     */
    override suspend fun saveSolsaLinData(solsaLinData: SolsaLinRepository.SolsaLinData) {
        appStateDataStore.updateData {
            // All three values are set in one transform, so no reader sees the lexeme number
            // without the matching dates.
            it.toBuilder().setSolsaLinLexemeNumber(solsaLinData.solsaLinLexemeNumber)
                .setLastSolsaLinCalculationDays(
                    solsaLinData.lastSolsaLinCalculationDate.toEpochDay()
                )

                .setSolsaLin(
                    LexemeState.newBuilder()
                        .setLexemesAdded(solsaLinData.lexemesAdded)
                        .setLastLaunchDateDays(solsaLinData.lastLaunchDate.toEpochDay())
                        .build()
                ).build()
        }
    }

    // The offset is stored as given, negative values included, and toAppState returns it
    // unchanged.
    override suspend fun saveDateProviderNowPlusDays(days: Int) {
        appStateDataStore.updateData {
            it.toBuilder().setDateProviderNowPlusDays(days)
                .build()
        }
    }

    // The SendHistory message is built from scratch, so any of its fields not set here fall back
    // to defaults.
    override suspend fun saveFeedbackData(feedbackData: FeedbackRepository.FeedbackData) {
        appStateDataStore.updateData {
            it.toBuilder().setFeedback(
                SendHistory.newBuilder().setLastTimeSentDays(feedbackData.lastTimeSent.toEpochDay())
                    .setTimesSent(feedbackData.timesSent)
                    .build()
            )
                .build()
        }
    }

    // This save and the ones below pass a transform built by a helper function. updateData applies
    // it to the newest stored state and writes the result atomically.
    override suspend fun saveHintAppData(hintAppData: HintAppRepository.HintAppData) {
        appStateDataStore.updateData(
            hintAppDataUpdate(
                hintAppData
            )
        )
    }

    override suspend fun saveLastReadLexemeChangeLogBatch(lastReadLexemeChangeLogBatch: Int) {
        appStateDataStore.updateData(lastReadLexemeChangeLogBatchUpdate(lastReadLexemeChangeLogBatch))
    }

    override suspend fun saveOnboardingCompleted() {
        appStateDataStore.updateData(onboardingCompletedUpdate())
    }

    override suspend fun saveRateAppData(rateAppData: RateAppRepository.RateAppData) {
        appStateDataStore.updateData(
            rateAppDataUpdate(
                rateAppData
            )
        )
    }

    override suspend fun saveRecommendationData(recommendationData: RecommendationDataStore.RecommendationData) {
        appStateDataStore.updateData(
            recommendationDataUpdate(
                recommendationData
            )
        )
    }

    override suspend fun saveSettings(settings: SchedulerService.Settings) {
        appStateDataStore.updateData(
            settingsUpdate(
                settings
            )
        )
    }

    override suspend fun saveSilenceDurationSec(silenceDurationSec: Int) {
        appStateDataStore.updateData(
            silenceDurationSecUpdate(
                silenceDurationSec
            )
        )
    }

    // Replaces the whole activity-log snapshot, as applyUserActivityTrackerData builds it.
    override suspend fun updateUserActivityTrackerData(userActivityTrackerData: UserActivityTrackerService.UserActivityTrackerData) {
        appStateDataStore.updateData(
            userActivityTrackerDataUpdate(
                userActivityTrackerData
            )
        )
    }

    companion object {
        /**
         * Log tag for read errors caught on the data flow.
         */
        private const val APP_STATE_REPOSITORY = "AppStateRepository"
    }


    // Copies the stored fields into the plain state model as they are, except the playing tag id.
    // When SystemTag.fromId returns null for that id, currentPlaylistType is null instead of an
    // error; otherwise the tag goes through LexemeTagKind.forTag.
    internal fun toAppState(appState: io.avt.presentation.state.AppState): AppStateRepository2.AppState {

        val lastOpenedPlaylistId = appState.lastOpenedPlaylistId

        val currentlyPlayingPlaylistType =
            SystemTag.fromId(appState.currentlyPlayingTagId)?.let {
                LexemeTagKind.forTag(it)
            }

        val onboardingCompleted = appState.onboardingCompleted

        val dateProviderNowPlusDays = appState.dateProviderNowPlusDays

        val lastReadLexemeChangeLogBatch = appState.lastReadLexemeChangeLogBatch

        val currentLanguageCode: String = appState.currentLanguageCode

        return AppStateRepository2.AppState(
            lastOpenedPlaylistId = lastOpenedPlaylistId,
            currentPlaylistType = currentlyPlayingPlaylistType,
            onboardingCompleted= onboardingCompleted,
            dateProviderNowPlusDays = dateProviderNowPlusDays,
            lastReadLexemeChangeLogBatch  = lastReadLexemeChangeLogBatch,
            currentLanguageCode = currentLanguageCode
        )
    }
}
