/*
 * Backs a screen for the lexeme whose id comes from the "lexemeId" saved-state entry, exposing
 * eagerly started StateFlows built from repository, status-store, favorites, purchase and sign-in
 * flows. The lexeme flow, progress flow, clock ticks, sign-in flow and a local settings toggle all
 * feed one combined learning-progress state, so a change in any of them rebuilds it. User actions
 * launch coroutines that call the repository or status store and then send analytics events
 * carrying the lexeme's rank. Construction also starts a version-gated lexeme update on the
 * injected scope rather than on viewModelScope.
 */
package io.avt.presentation.lexeme

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthenticationManager
import app.auth2.ClockSource as DateProvider
import app.auth2.LocaleService
import app.auth2.PurchasesService
import app.auth2.User
import app.auth2.isFreeUser
import domain.FavoritesService
import app.lexeme3.LexemeStatusStore as LearningService2
import app.lexeme3.LexemeRepository2 as LexemeFacade
import io.avt.analytics.AddLexemeToFavoritesEvent
import io.avt.analytics.AddLexemeToVocabularyEvent
import io.avt.analytics.LexemeExpandExampleClickEvent
import io.avt.analytics.LexemeGoToSearchExampleClickEvent
import io.avt.analytics.RemoveLexemeFromFavoritesEvent
import io.avt.analytics.UpgradeSubscriptionClickEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.lexeme2.createState
import app.zalnetor.learningprogress.LearningProgressVO
import analytics.AnalyticsTracker
import analytics.ScreenName

class LexemeViewModel @Inject constructor(
    private val lexemeFacade: LexemeFacade,
    private val learningService: LearningService2,
    private val dateProvider: DateProvider,
    private val favoritesService: FavoritesService,
    private val analytics: AnalyticsTracker,
    private val localeService: LocaleService,
    private val authenticationManager: AuthenticationManager,
    private val purchasesService: PurchasesService,
    private val coroutineScope: CoroutineScope,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing entry falls back to an empty id, and every flow below is still built with it.
     */
    private val lexemeId: String = savedStateHandle["lexemeId"] ?: ""
    private val settingsExpanded = MutableStateFlow(false)
    /**
     * Each emission is mapped with the language current at that moment; on an upstream error a
     * loading lexeme is emitted and the flow completes, so the state keeps that value.
     */
    private val lexemeState = lexemeFacade.getLexemeFlowById(lexemeId)
        .map {
            it.toLexeme(localeService.currentLanguage())
        }.catch {
            emit(Lexeme.createLoading(lexemeId))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Lexeme.createLoading(lexemeId))
    /**
     * Reads as true until the favorites service first emits.
     */
    private val favoriteState = favoritesService.canAddToFavoritesFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    private val subscriptionState = purchasesService.stateFlow
        .map { it.premium }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Starts true, so the upgrade option shows until the first purchase state arrives, while
     * subscriptionState starts false.
     */
    private val upgradeVisible = purchasesService.stateFlow
        .map { it.isFreeUser() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * combine waits for every source to emit once, so until then the state stays
     * LearningProgressVO.empty. The sign-in flag is inverted before it is passed to createState.
     */
    private val learningProgressState = combine(
        lexemeState,
        learningService.getLearningProgressFlow(lexemeId),
        dateProvider.getTicks(),
        isLoggedInFlow(),
        settingsExpanded,
    ) { lexeme, learningProgress, currentDate, isLoggedIn, isExpanded ->
        createState(
            learningProgress,
            lexeme,
            !isLoggedIn,
            currentDate,
            isExpanded,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LearningProgressVO.empty)

    /**
     * The lexeme is fetched after the add, and a null result is reported with rank 0.
     */
    fun addToVocabulary() {
        viewModelScope.launch {
            lexemeFacade.addToVocabulary(lexemeId)

            val lexeme = lexemeFacade.getLexemeById(lexemeId)

            analytics.track(AddLexemeToVocabularyEvent(lexeme?.rank ?: 0, ScreenName.LEXEME_SCREEN))
        }
    }

    fun getFavoriteState(): StateFlow<Boolean> = favoriteState

    fun getSubscriptionState(): StateFlow<Boolean> = subscriptionState

    fun getLearningProgressState(): StateFlow<LearningProgressVO> = learningProgressState

    fun getLexemeState(): StateFlow<Lexeme> = lexemeState

    /**
     * Each call builds a new mapped flow; learningProgressState calls it once during construction.
     */
    fun isLoggedInFlow(): Flow<Boolean> = authenticationManager.userState.map { it.isSignedIn }


    fun getUpgradeVisible(): StateFlow<Boolean> = upgradeVisible

    /**
     * Runs after the property initializers above, because they come first in declaration order.
     */
    init {
        coroutineScope.launch(Dispatchers.Main) {
            lexemeFacade.updateLexemeIfVersionLessThan(lexemeId, 1, true)
        }
    }

    fun onExpandExampleClick() {
        analytics.track(LexemeExpandExampleClickEvent)
    }

    fun onGoToSearchExampleClick() {
        analytics.track(LexemeGoToSearchExampleClickEvent)
    }

    /**
     * Returns the Job so callers can await the flip. Successive calls give true, false, true, and
     * each change re-runs createState through combine.
     */
    fun onSettingsClick(): Job =
        viewModelScope.launch {
            settingsExpanded.value = !settingsExpanded.value
        }

    fun onUpgradeClick() {
        analytics.track(UpgradeSubscriptionClickEvent(ScreenName.LEXEME_SCREEN))
    }

    /**
     * The reset reaches the UI only if the store's progress flow, used in the combine above, emits
     * again.
     */
    fun resetProgress() {
        viewModelScope.launch {
            learningService.resetLearningProgressByLexemeId(lexemeId)
        }
    }

    /**
     * The rank is read after the toggle. ADDED and REMOVED each send their own event, and any
     * other ChangeType sends nothing.
     */
    fun toggleFavorites() {
        viewModelScope.launch {
            val changeType = lexemeFacade.toggleLexemeToFavorites(lexemeId)

            val lexeme = lexemeFacade.getLexemeById(lexemeId)

            when (changeType) {
                LexemeFacade.ChangeType.ADDED -> {
                    analytics.track(
                        AddLexemeToFavoritesEvent(lexeme?.rank ?: 0, ScreenName.LEXEME_SCREEN),
                    )
                }

                LexemeFacade.ChangeType.REMOVED -> {
                    analytics.track(
                        RemoveLexemeFromFavoritesEvent(lexeme?.rank ?: 0, ScreenName.LEXEME_SCREEN),
                    )
                }

                else -> {}
            }
        }
    }
}
