/*
 * Turns the skill-level flow, the app state and a polling clock into StateFlows held by
 * viewModelScope, and offers suspend actions that rewrite stored data. The day actions write a
 * days offset into AppStateRepository2, and the new value comes back through state. The other
 * actions reset rate-app data, add vocabulary or sign out.
 */
package io.avt.presentation.developer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.RateAppRepository
import app.auth2.AuthenticationManager
import app.auth2.ClockSource
import org.threeten.bp.LocalDate as CalendarDate
import app.launch.AppStateRepository2
import app.data.lexeme.SearchDao
import app.lexeme3.LexemeRepository2
import app.lexeme3.PlayerFacade
import app.lexeme3.RecommendationDataStore
import app.lexeme3.RecommendationService
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class DeveloperViewModel @Inject constructor(
    private val stateRepository: AppStateRepository2,
    private val dateProvider: ClockSource,
    private val playerFacade: PlayerFacade,
    private val searchRepository: SearchDao,
    private val lexemeFacade: LexemeRepository2,
    private val rateAppRepository: RateAppRepository,
    private val recommendationService: RecommendationService,
    private val authenticationManager: AuthenticationManager
) : ViewModel() {
    /**
     * Eagerly starts collecting when the view model is built, so UNKNOWN shows only until the
     * service emits.
     */
    val recommendations = recommendationService.getSkillLevelFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, RecommendationDataStore.SkillLevel.UNKNOWN)

    val state = stateRepository.state
        .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = AppStateRepository2.AppState.empty)

    // Emits the provider's current time once per second
    val currentDate = flow {
        while (true) {
            emit(dateProvider.currentInstant().toString())
            delay(1000)
        }
    }.distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Reads the stored offset once and writes it plus one, so 3 becomes 4.
     */
    suspend fun addDayToCurrentDate() {
        val appState = stateRepository.state.first()
        val days = appState.dateProviderNowPlusDays
        stateRepository.saveDateProviderNowPlusDays(days + 1)
    }

    suspend fun addTwentyLexemes() {
        val changes = lexemeFacade.getChanges().first()
        // With no changes the start rank is 0; otherwise it is the highest rank, so ranks 5, 12
        // and 9 give 12.
        val mostRecentRank = changes.maxOfOrNull { it.rank } ?: 0
        val lexemes = searchRepository.getLexemes(mostRecentRank, 20)
        // Adds each returned lexeme in order, so fewer than 20 are added if the query returns
        // fewer.
        for (lexeme in lexemes) {
            lexemeFacade.addToVocabulary(lexeme.lexemeId)
        }
    }

    suspend fun releasePlayer() {
        playerFacade.recalculateSolsaLin()
    }

    suspend fun resetRateAppData() {
        rateAppRepository.saveRateAppData(
            RateAppRepository.RateAppData(
                lastTimeShowed = CalendarDate.MIN,
                timesShown = 0,
                isFinished = false
            )
        )
    }

    /**
     * Sets the offset outright instead of adding to it, so an offset of 3 becomes 5 after
     * shiftDateByDays(5).
     */
    suspend fun shiftDateByDays(days: Int) {
        stateRepository.saveDateProviderNowPlusDays(days)
    }

    fun logOut() {
        authenticationManager.signOut()
    }
}
