package app.activity

import app.data.LexemeTagKind
import app.launch.AppStateRepository2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDate

/** The saved app state parts the app services read, kept in memory (the app keeps them in one DataStore). */
class InMemoryAppState : AppStateRepository2, HistoryStore, RateAppRepository, HintAppRepository, FeedbackRepository {
    private val appState = MutableStateFlow(AppStateRepository2.AppState.empty)
    private val tracker = MutableStateFlow(UserActivityTrackerService.UserActivityTrackerData(emptyList(), emptyList()))
    private val rateApp = MutableStateFlow(RateAppRepository.RateAppData(LocalDate.ofEpochDay(0), 0, false))
    private val hints = MutableStateFlow(HintAppRepository.HintAppData(false, false, false, false, false, false, false, false, false, false, false))
    private val feedback = MutableStateFlow(FeedbackRepository.FeedbackData(LocalDate.ofEpochDay(0), 0))

    override val state = appState
    override suspend fun saveOnboardingCompleted() { appState.value = appState.value.copy(onboardingCompleted = true) }
    override suspend fun saveDateProviderNowPlusDays(days: Int) { appState.value = appState.value.copy(dateProviderNowPlusDays = days) }
    override suspend fun saveLastReadLexemeChangeLogBatch(batch: Int) { appState.value = appState.value.copy(lastReadLexemeChangeLogBatch = batch) }
    override suspend fun saveCurrentPlayingPlaylistType(playlistType: LexemeTagKind) { appState.value = appState.value.copy(currentPlaylistType = playlistType) }

    override val userActivityTrackerDataFlow = tracker
    override suspend fun updateUserActivityTrackerData(userActivityTrackerData: UserActivityTrackerService.UserActivityTrackerData) { tracker.value = userActivityTrackerData }

    override val rateAppDataFlow = rateApp
    override suspend fun saveRateAppData(rateAppData: RateAppRepository.RateAppData) { rateApp.value = rateAppData }

    override val hintAppDataFlow = hints.map { it }
    override suspend fun saveHintAppData(hintAppData: HintAppRepository.HintAppData) { hints.value = hintAppData }

    override val feedbackDataFlow = feedback
    override suspend fun saveFeedbackData(feedbackData: FeedbackRepository.FeedbackData) { feedback.value = feedbackData }
}
