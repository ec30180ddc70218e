/*
 * Drives the onboarding screens. It exposes loading state, chosen skill level, lexeme loading
 * progress, locale options, notification settings and the sign-in provider as state flows, and
 * moves a step flow from FirstStep to SecondStep or ThirdStep. Both sign-in paths run on the
 * injected coroutineScope and wrap their work in doWithState, which holds a loading value while
 * they run and then returns to IDLE. onNotificationNextClick waits on that same loading flow
 * before completing. The init block saves onboarding as completed whenever a signed-in user also
 * has a known skill level.
 */
package io.avt.presentation.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthenticationManager
import app.auth2.ClockSource as DateProvider
import app.auth2.LocaleService
import app.auth2.User
import app.activity.HintService
import app.data.Language
import app.launch.AppStateRepository2
import app.lexeme3.LexemeRepository2 as LexemeFacade
import app.lexeme3.PlayerFacade
import app.lexeme3.RecommendationDataStore
import app.lexeme3.RecommendationService
import app.lexeme3.getLexemesLoadingProgressFlow
import app.onboarding.AuthProvider
import app.onboarding.LoadingState
import app.onboarding.SkillLevel
import app.presentation.common.LocaleVO
import app.presentation.common.toSelectableOptions
import app.textutil.firstMatching
import analytics.AnalyticsTracker
import analytics.ScreenName
import io.avt.analytics.LocaleDialogShownEvent
import io.avt.analytics.LocaleIsSelectedEvent
import io.avt.analytics.OnboardingCompletedEvent
import io.avt.analytics.OnboardingLevelSelectionShownEvent
import io.avt.analytics.OnboardingLoadingStartEvent
import io.avt.analytics.OnboardingNotificationNextClickEvent
import io.avt.analytics.OnboardingNotificationShownEvent
import io.avt.analytics.OnboardingSelectLevelAdvancedClickEvent
import io.avt.analytics.OnboardingSelectLevelBeginnerClickEvent
import io.avt.analytics.OnboardingSelectLevelIntermediateClickEvent
import io.avt.analytics.OnboardingStartEvent
import io.avt.analytics.SetSchedulerSettings
import io.avt.analytics.SignInAnonymouslyClickEvent
import io.avt.analytics.SignInWithGoogleClickEvent
import io.avt.presentation.settings.NotificationVO as NotificationSettings
import notifications.toNotificationSettings
import notifications.toSchedulerSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.slf4j.LoggerFactory
import scheduler.SchedulerService

class OnboardingViewModel @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val appStateRepository: AppStateRepository2,
    private val lexemeFacade: LexemeFacade,
    private val playerFacade: PlayerFacade,
    private val localeService: LocaleService,
    private val schedulerService: SchedulerService,
    private val recommendationService: RecommendationService,
    private val analytics: AnalyticsTracker,
    private val hintService: HintService,
    private val dateProvider: DateProvider,
    private val coroutineScope: CoroutineScope,
) : ViewModel() {
    private val logger = LoggerFactory.getLogger("OnboardingViewModel")

    /**
     * Shared by both sign-in paths, where IDLE means no sign-in is running. signInAnonymously
     * returns at once if it is not IDLE, while signInWithGoogle suspends until it becomes IDLE.
     */
    private val loadingMutableState = MutableStateFlow(LoadingState.IDLE)
    val loadingState = loadingMutableState.asStateFlow()

    private val levelMutableState = MutableStateFlow(SkillLevel.NOT_SELECTED)
    val levelState: StateFlow<SkillLevel> = levelMutableState.asStateFlow()

    /**
     * Collected eagerly from construction, and reports 0 to 0 until the facade flow first emits.
     */
    val progress =
        lexemeFacade.getLexemesLoadingProgressFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0 to 0)

    /**
     * Rebuilt from LocaleVO.all each time the language code changes, and holds an empty list until
     * the first code arrives.
     */
    val lexemes =
        localeService.languageCodeFlow
            .map { LocaleVO.all.toSelectableOptions(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Holds NotificationSettings.DEFAULT until the scheduler's settings flow first emits.
     */
    val settings: StateFlow<NotificationSettings> =
        schedulerService.settingsFlow2
            .map { it.toNotificationSettings() }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                NotificationSettings.DEFAULT
            )

    /**
     * Starts at FirstStep, and only setCompletedState and setSignInRequiredState change it.
     */
    private val onboardingMutableState = MutableStateFlow<OnboardingStep>(OnboardingStep.FirstStep)

    val onboardingState: StateFlow<OnboardingStep> = onboardingMutableState

    // A new state flow is created on every access.
    val authProvider: StateFlow<AuthProvider>
        get() = authenticationManager.userState
            .map {
                // Anonymous users map to ANONYMOUS and Google users to GOOGLE. Any other user type
                // maps to UNDEFINED, which is also the value before the first emission.
                when (it) {
                    is User.AnonymousUser -> AuthProvider.ANONYMOUS
                    is User.GoogleUser -> AuthProvider.GOOGLE
                    else -> AuthProvider.UNDEFINED
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                AuthProvider.UNDEFINED
            )

    init {
        analytics.track(OnboardingStartEvent)
        // combine reruns the block on every emission of either flow, so the completed flag can be
        // saved more than once. For example, a signed-in user whose level is UNKNOWN saves nothing
        // until selectLevel stores BEGINNER, and then saves.
        authenticationManager.userState.combine(recommendationService.getSkillLevelFlow()) { user, skillLevel ->
            if (user.isSignedIn) {
                if (skillLevel != RecommendationDataStore.SkillLevel.UNKNOWN) {
                    appStateRepository.saveOnboardingCompleted()
                }
            }
        }
            .launchIn(viewModelScope)
    }

    /**
     * Recalculation runs only after waitUntilLexemesAreLoaded returns, so it works on the loaded
     * lexemes.
     */
    private suspend fun updateSolsaLinAndPlaylist(
        maxItems: Int,
    ) {
        analytics.track(OnboardingLoadingStartEvent)
        lexemeFacade.waitUntilLexemesAreLoaded(maxItems)
        playerFacade.recalculateSolsaLin()
    }

    private fun setCompletedState() {
        analytics.track(OnboardingCompletedEvent)
        onboardingMutableState.value = OnboardingStep.SecondStep
    }

    /**
     * The finally block resets to IDLE even when the block throws or is cancelled. Without it, a
     * failed sign-in would leave signInWithGoogle and onNotificationNextClick waiting for IDLE
     * indefinitely.
     */
    private suspend fun <R> doWithState(state: LoadingState, block: suspend () -> R): R {
        loadingMutableState.value = state
        try {
            return block()
        } finally {
            loadingMutableState.value = LoadingState.IDLE
        }
    }

    private fun setSignInRequiredState() {
        onboardingMutableState.value = OnboardingStep.ThirdStep
    }

    fun onLevelSelectionShown() {
        analytics.track(OnboardingLevelSelectionShownEvent)
    }

    fun onLocaleDialogShown() {
        analytics.track(LocaleDialogShownEvent(ScreenName.ONBOARDING))
    }

    /**
     * Returns the Job so a caller can join it. If no sign-in is running, completion happens
     * immediately.
     */
    fun onNotificationNextClick(): Job = viewModelScope.launch {
        analytics.track(OnboardingNotificationNextClickEvent)
        // Wait until no sign-in is in progress
        loadingMutableState.firstMatching { !it.isLoading }
        setCompletedState()
    }

    fun onNotificationShown() {
        analytics.track(OnboardingNotificationShownEvent)
    }

    /**
     * levelState changes before the save. NOT_SELECTED or any other unhandled level only updates
     * the state, with no tracking and no save.
     */
    fun selectLevel(level: SkillLevel) = viewModelScope.launch {
        levelMutableState.value = level
        when (level) {
            SkillLevel.BEGINNER -> {
                analytics.track(OnboardingSelectLevelBeginnerClickEvent)
                // Storing a known level lets the init combine save onboarding as completed once
                // the user is signed in.
                recommendationService.saveSkillLevel(RecommendationDataStore.SkillLevel.BEGINNER)
            }
            SkillLevel.INTERMEDIATE -> {
                analytics.track(OnboardingSelectLevelIntermediateClickEvent)
                recommendationService.saveSkillLevel(RecommendationDataStore.SkillLevel.INTERMEDIATE)
            }
            SkillLevel.ADVANCED -> {
                analytics.track(OnboardingSelectLevelAdvancedClickEvent)
                recommendationService.saveSkillLevel(RecommendationDataStore.SkillLevel.ADVANCED)
            }
            else -> Unit
        }
    }

    /**
     * A code that fromTwoLetterCode cannot resolve leaves the language unchanged but is still
     * tracked. This runs on the injected coroutineScope rather than viewModelScope, so its
     * lifetime follows that scope.
     */
    fun setLocale(languageCode: String) = coroutineScope.launch {
        Language.fromTwoLetterCode(languageCode)?.let { localeService.setLanguage(it) }
        analytics.track(LocaleIsSelectedEvent(languageCode, ScreenName.ONBOARDING))
    }

    fun setNotificationSettings(
        settingsVO: NotificationSettings
    ) = coroutineScope.launch {
        // Settings that are still loading are ignored, so nothing is saved or tracked for them.
        if (settingsVO.isLoading) return@launch
        schedulerService.setSettings(settingsVO.toSchedulerSettings())
        analytics.track(SetSchedulerSettings(settingsVO.enabled, ScreenName.ONBOARDING))
    }

    fun signInAnonymously(): Job = coroutineScope.launch {
        // These guards return at once when the user is already signed in or any sign-in is in
        // progress, instead of waiting.
        if (authenticationManager.userState.value.isSignedIn) return@launch
        if (loadingMutableState.value != LoadingState.IDLE) return@launch
        doWithState(LoadingState.LOADING_ANONYMOUS) {
            // The sign-in and its tracking event run in a child async on the injected scope.
            // Awaiting it keeps LOADING_ANONYMOUS set until both finish, and the event is tracked
            // only after sign-in returns.
            val deferred = coroutineScope.async {
                authenticationManager.signInAnonymouslyAndWait()
                analytics.track(SignInAnonymouslyClickEvent(ScreenName.ONBOARDING))
            }
            deferred.await()
        }
    }

    fun signInWithGoogle(): Job = coroutineScope.launch {
        if (authenticationManager.userState.value is User.GoogleUser) return@launch
        // Unlike the anonymous path, this suspends rather than returns. A Google sign-in requested
        // during an anonymous one therefore starts after that one ends.
        loadingMutableState.firstMatching { it == LoadingState.IDLE }
        doWithState(LoadingState.LOADING_GOOGLE) {
            val user = authenticationManager.signInWithGoogleAndWait()

            // Any non-Google result ends the block. Loading returns to IDLE through doWithState,
            // and the step stays where it was.
            if (user !is User.GoogleUser) return@doWithState

            analytics.track(SignInWithGoogleClickEvent(ScreenName.ONBOARDING))
            appStateRepository.saveOnboardingCompleted()
            // Passes 0 as maxItems before recalculating.
            updateSolsaLinAndPlaylist(0)
            // A non-empty vocabulary moves the flow to SecondStep and enables all hints. An empty
            // one moves it to ThirdStep.
            val isSyncEnabled = lexemeFacade.hasLexemesInVocabulary()
            if (isSyncEnabled) {
                setCompletedState()
                hintService.enableAllHints()
            } else {
                setSignInRequiredState()
            }
        }
    }

    companion object
}
