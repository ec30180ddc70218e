package io.avt.db

import android.util.Log
import androidx.datastore.core.DataStore
import app.activity.FeedbackRepository
import app.activity.HintAppRepository
import app.activity.HistoryStore
import app.activity.RateAppRepository
import app.activity.UserActivityTrackerService
import app.data.LexemeTagKind
import app.data.SystemTag
import app.data.toLexemeTagType
import app.lexeme3.RecommendationDataStore
import solsalin.SolsaLinRepository
import io.avt.presentation.state.AppState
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
 * One DataStore backs every repository interface listed here, so all of them read and write the
 * same stored AppState.
 */
class AppStateRepository @Inject constructor(
    private val appStateDataStore: DataStore<AppState>,
) : io.avt.db.AppStateRepository,
    RateAppRepository,
    FeedbackRepository,
    SettingsRepository,
    SolsaLinRepository,
    HistoryStore,
    RecommendationDataStore,
    SilenceSettings,
    HintAppRepository {

    /**
     * Every flow exposed below maps this one stream, so a read error gives defaults to all of them
     * at once.
     */
    private val _dataFlow = appStateDataStore.data
        .catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                Log.e(
                    APP_STATE_REPOSITORY,
                    "Error reading sort order preferences.",
                    exception
                )
                // After emitting the default, this collection ends. Readers see default values
                // rather than an error but get no further updates from it.
                emit(AppState.getDefaultInstance())
            } else {
                // Only read failures are masked. Any other exception reaches the collectors
                // unchanged.
                throw exception
            }
        }

    override val state: Flow<io.avt.db.AppStateRepository.AppState> =
        _dataFlow.map { toAppState(it) }


    /**
     * Each access builds a new mapped flow over the shared data stream.
     */
    override val silenceDurationSecFlow: Flow<Int>
        get() = mapSilenceDurationSec(_dataFlow)

    override val solsaLinDataFlow: Flow<SolsaLinRepository.SolsaLinData>
        get() = mapSolsaLinData(_dataFlow)

    override val feedbackDataFlow get() = mapFeedbackData(_dataFlow)

    override val hintAppDataFlow get() = mapHintAppData(_dataFlow)

    override val rateAppDataFlow get() = mapRateAppData(_dataFlow)

    override val recommendationDataFlow get() = mapRecommendationData(_dataFlow)
    override val settingsFlow get() = mapSettings(_dataFlow)
    override val userActivityTrackerDataFlow get() = mapUserActivityTrackerData(_dataFlow)

    suspend fun saveCurrentLanguageCode(languageCode: String) {
        // updateData runs read-modify-write transforms one at a time. Starting from toBuilder
        // keeps every other field of the stored state.
        appStateDataStore.updateData {
            it.toBuilder().setCurrentLanguageCode(languageCode).build()
        }
    }

    override suspend fun saveCurrentPlayingPlaylistType(type: LexemeTagKind) {
        appStateDataStore.updateData {
            it.toBuilder().setCurrentlyPlayingTagId(
                toLexemeTagType(type).id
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

    override suspend fun saveDateProviderNowPlusDays(days: Int) {
        appStateDataStore.updateData {
            it.toBuilder().setDateProviderNowPlusDays(days)
                .build()
        }
    }

    /**
     * SendHistory is built from scratch, replacing the whole previous feedback record.
     * lastTimeSent keeps only its day, as an epoch day.
     */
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

    override suspend fun saveSettings(settings: SchedulerService.Settings2) {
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

    override suspend fun updateUserActivityTrackerData(userActivityTrackerData: UserActivityTrackerService.UserActivityTrackerData) {
        appStateDataStore.updateData(
            userActivityTrackerDataUpdate(
                userActivityTrackerData
            )
        )
    }

    companion object {
        private const val APP_STATE_REPOSITORY = "AppStateRepository"
    }


    /**
     * Converts the stored state into the repository's AppState field by field. Only the playing
     * tag id is translated; the other values pass through as stored.
     */
    private fun toAppState(appState: io.avt.presentation.state.AppState): io.avt.db.AppStateRepository.AppState {

        val lastOpenedPlaylistId = appState.lastOpenedPlaylistId

        // An unknown or unset tag id gives null here, not an exception.
        val currentlyPlayingPlaylistType =
            SystemTag.fromId(appState.currentlyPlayingTagId)?.let {
                LexemeTagKind.fromSystemTag(it)
            }

        val onboardingCompleted = appState.onboardingCompleted

        val dateProviderNowPlusDays = appState.dateProviderNowPlusDays

        val lastReadLexemeChangeLogBatch = appState.lastReadLexemeChangeLogBatch

        val currentLanguageCode: String = appState.currentLanguageCode

        return io.avt.db.AppStateRepository.AppState(
            lastOpenedPlaylistId = lastOpenedPlaylistId,
            currentlyPlayingPlaylistType = currentlyPlayingPlaylistType,
            onboardingCompleted= onboardingCompleted,
            dateProviderNowPlusDays = dateProviderNowPlusDays,
            lastReadLexemeChangeLogBatch  = lastReadLexemeChangeLogBatch,
            currentLanguageCode = currentLanguageCode
        )
    }
}
