/*
 * Drives the player screen by merging eleven upstream state flows into one PlayerContentVO and by
 * turning user actions (play, pause, skip, speed, repeat, translations, boost) into calls on
 * PlayerService or PlayerFacade, each paired with an analytics event. The merged flow starts
 * eagerly in viewModelScope, so the one-shot tracking coroutines launched in init and the widget
 * refresh all read the same cached stream. translationsVisible is the only state the view model
 * owns; the rest comes from injected services.
 */
package io.avt.presentation.player

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.HintAppRepository
import app.activity.HintService
import app.activity.UserActivityTrackerService
import app.auth2.AuthenticationManager
import app.auth2.LocaleService
import app.auth2.NetworkStatusProvider
import app.auth2.PurchasesService
import app.auth2.User
import app.data.Language
import app.data.LexemeTagKind
import app.lexeme3.PlayerFacade
import app.textutil.firstMatching
import analytics.AnalyticsTracker
import analytics.DailyCount
import analytics.ScreenName
import solsalin.LexemeSelection
import io.avt.analytics.NavigateToLexemeEvent
import io.avt.analytics.NavigateToSettingsEvent
import io.avt.analytics.PlayerChangeSpeedPressedEvent
import io.avt.analytics.PlayerDailyBoostClickEvent
import io.avt.analytics.PlayerDailyBoostShownEvent
import io.avt.analytics.PlayerHideTranslationsPressedEvent
import io.avt.analytics.PlayerNextPressedEvent
import io.avt.analytics.PlayerPanelEmptyShownEvent
import io.avt.analytics.PlayerPanelInitialDailyShownEvent
import io.avt.analytics.PlayerPanelPlayerShownEvent
import io.avt.analytics.PlayerPanelPlaylistIsFinishedShownEvent
import io.avt.analytics.PlayerPlayPressedEvent
import io.avt.analytics.PlayerPlayPressedUniqueDayEvent
import io.avt.analytics.PlayerPreviousPressedEvent
import io.avt.analytics.PlayerRepeatPressedEvent
import io.avt.analytics.PlayerShowTranslationsPressedEvent
import io.avt.analytics.UpgradeSubscriptionClickEvent
import io.avt.presentation.widget.WidgetProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lexeme.example.PlaybackInfoVO
import lexeme.example.PlayerContentVO
import lexeme.example.isEmpty
import lexeme.example.isEnded
import lexeme.example.isInitialDaily
import lexeme.example.isPlayer
import lexeme.example.getPlaybackInfoFlow
import lexeme.example.toScreenState
import player.Player2
import player.PlayerService
import player.PlayerState

class PlayerViewModel @Inject constructor(
    private val playerService: PlayerService,
    private val playerFacade: PlayerFacade,
    private val authenticationManager: AuthenticationManager,
    private val analytics: AnalyticsTracker,
    private val userActivityTrackerService: UserActivityTrackerService,
    private val localeService: LocaleService,
    private val hintService: HintService,
    private val networkStatusService: NetworkStatusProvider,
    private val purchasesService: PurchasesService,
    private val applicationContext: Context,
) : ViewModel() {

    /**
     * Starts hidden. Because it is one of the combined inputs, every write re-emits
     * playerContentFlow.
     */
    private val translationsVisible = MutableStateFlow(false)

    /**
     * Builds a new state flow on each call; it is called once, while playerContentFlow is set up.
     * Until userState delivers a value, the flow reports false, meaning not logged out.
     */
    private fun isLoggedOutFlow() = authenticationManager.userState.map {
        it is User.SignedOutUser
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    val purchasesState = purchasesService.stateFlow

    /**
     * With more than five flows, combine only offers the array form, so each element is cast by
     * its position. The argument order must match the indices below: inserting a flow before
     * translationsVisible would shift flows[3] and break its Boolean cast at runtime. Nothing is
     * emitted until every source has emitted once, so until then subscribers see
     * PlayerContentVO.DEFAULT.
     */
    val playerContentFlow = combine(
        playerFacade.playerState,
        playerFacade.trainingSynced,
        playerService.getPlaybackInfoFlow(),
        translationsVisible,
        isLoggedOutFlow(),
        localeService.languageFlow,
        playerFacade.silenceDurationFlow,
        playerFacade.trainingEnabled,
        playerFacade.solsaLinState,
        hintService.hintAppDataFlow,
        networkStatusService.getStatusFlow(),
    ) { flows: Array<Any?> -> PlayerContentVO.create(
        playerState = flows[0] as PlayerState,
        isPlaybackStarted = flows[1] as Boolean,
        playerInfo = flows[2] as PlaybackInfoVO,
        isTranslationVisible = flows[3] as Boolean,
        isLoggedOut = flows[4] as Boolean,
        language = flows[5] as Language,
        silenceDurationSec = flows[6] as Int,
        isAddAdditionalLexemesAllowed = flows[7] as Boolean,
        solsaLinState = flows[8] as LexemeSelection,
        hintAppData = flows[9] as HintAppRepository.HintAppData,
        connectionStatus = flows[10] as NetworkStatusProvider.NetworkState,
    ) }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = PlayerContentVO.DEFAULT,
    )

    /**
     * Lexemes still to add when the selection is NotEnoughLexemes (for example 3 if three more are
     * needed); every other selection maps to 0, which is also the initial value.
     */
    val solsaLinProgress =  playerFacade.solsaLinState.map {
        when(it) {
            is LexemeSelection.NotEnoughLexemes -> it.lexemeToAddNumber
            else -> 0
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    init {
        viewModelScope.launch {
            // Waits through firstMatching for an initial-daily panel state, then records that
            // showing with the activity tracker.
            playerContentFlow.firstMatching { it.playerPanelState.isInitialDaily() }
            // The count returned here is the only input to the event's DailyCount.
            val uniqueDailyCount = userActivityTrackerService.onPlayerPanelInitialDailyShown()
            // DailyCount.fromCount can return null, and then no event is sent.
            DailyCount.fromCount(uniqueDailyCount)?.let {
                analytics.track(
                    PlayerPanelInitialDailyShownEvent(it)
                )
            }
        }
        viewModelScope.launch {
            playerContentFlow.firstMatching { it.playerPanelState.isEmpty() }
            analytics.track(PlayerPanelEmptyShownEvent)
        }
        viewModelScope.launch {
            // The first player panel state also turns on both player hints, first and then second,
            // after the event is tracked.
            playerContentFlow.firstMatching { it.playerPanelState.isPlayer() }
            analytics.track(PlayerPanelPlayerShownEvent)
            hintService.enableFirstPlayerHint()
            hintService.enableSecondPlayerHint()
        }
        viewModelScope.launch {
            playerContentFlow.firstMatching { it.playerPanelState.isEnded() }
            // Same pattern as the initial-daily case, but with the tracker's playlist-finished
            // counter.
            val uniqueDailyCount = userActivityTrackerService.onPlayerPanelPlaylistIsFinishedShown()
            DailyCount.fromCount(uniqueDailyCount)?.let {
                analytics.track(
                    PlayerPanelPlaylistIsFinishedShownEvent(it)
                )
            }
        }
        viewModelScope.launch {
            // Keys on the boost button's visibility rather than on a panel state.
            playerContentFlow.firstMatching { it.isAddAdditionalLexemesButtonVisible }
            analytics.track(PlayerDailyBoostShownEvent)
        }
        viewModelScope.launch {
            // Only playerPanelState feeds toScreenState, so changes to other fields such as
            // language or network status cannot trigger a broadcast. distinctUntilChanged also
            // skips repeats of the same screen state.
            playerContentFlow.map { it.playerPanelState.toScreenState() }.distinctUntilChanged().collect {
                WidgetProvider.sendUpdateBroadcast(applicationContext)
            }
        }
    }

    /**
     * Records today's play press (the rate-app panel counts these days). Both events come from
     * the returned day count, and either may be skipped when its factory returns null.
     */
    private fun trackPlayPressedEvent() = viewModelScope.launch {
        // Waits for the tracker's count; the same number feeds both the daily event and the
        // unique-day event below.
        val uniqueDailyCountNumber = userActivityTrackerService.onPlayerPlayPressed()
        DailyCount.fromCount(uniqueDailyCountNumber)?.let {
            analytics.track(PlayerPlayPressedEvent(it))
        }
        PlayerPlayPressedUniqueDayEvent.forUniqueDay(uniqueDailyCountNumber)?.let {
            analytics.track(it)
        }
    }

    /**
     * The click event is tracked only after syncSolsaLin returns, so a sync that throws sends no
     * event.
     */
    fun addAdditionalLexemesToSolsaLin() {
        viewModelScope.launch {
            playerFacade.syncSolsaLin()
            analytics.track(PlayerDailyBoostClickEvent(ScreenName.PLAYER_SCREEN))
        }
    }

    fun hideTranslations() {
        // Set directly on the caller's thread. showTranslations instead sets its value inside a
        // launched coroutine.
        translationsVisible.value = false
        analytics.track(PlayerHideTranslationsPressedEvent)
    }

    fun navigateToLexeme() {
        analytics.track(NavigateToLexemeEvent(ScreenName.PLAYER_SCREEN))
    }

    fun navigateToSettings() {
        analytics.track(NavigateToSettingsEvent(ScreenName.PLAYER_SCREEN))
    }

    fun showTranslations() {
        viewModelScope.launch {
            // Set first so the content flow shows translations before the hint is enabled.
            translationsVisible.value = true
            analytics.track(PlayerShowTranslationsPressedEvent)
            hintService.enableTranslationsHint()
        }
    }

    fun upgradeSubscription() {
        analytics.track(UpgradeSubscriptionClickEvent(ScreenName.PLAYER_SCREEN))
    }

    /**
     * A pause is recorded through the same play-press tracking as play.
     */
    fun pause() {
        playerService.pause()
        trackPlayPressedEvent()
    }

    /**
     * Tracking starts only after playerFacade.play returns; callers receive the launched Job.
     */
    fun play() = viewModelScope.launch {
        playerFacade.play()
        trackPlayPressedEvent()
    }

    fun loadMedia(mediaId: String) {
        // Nothing to do if this media is already playing
        playerFacade.playerState.value.track?.let {
            // Both checks must hold to skip the load: a matching track that is paused or stopped,
            // or no track at all, still goes to loadMedia.
            if (it.mediaId == mediaId) {
                if (playerService.playerStateFlow.value == Player2.PlaybackState.PLAYING) {
                    return
                }
            }
        }
        playerService.loadMedia(mediaId)
    }

    fun repeat() = viewModelScope.launch {
        // A null playlist is reported as SolsaLinKind in the repeat event.
        val tagKind = playerService.playlistFlow.first() ?: LexemeTagKind.SolsaLinKind
        // The premium state is applied before the event, so the repeat is recorded only after that
        // call returns.
        playerFacade.applyPremiumState()
        analytics.track(PlayerRepeatPressedEvent(tagKind))
    }

    fun setSpeed(speed: Player2.PlaybackSpeed) {
        // Speed changes go straight to PlayerService; the event carries no speed value.
        playerService.setSpeed(speed)
        analytics.track(PlayerChangeSpeedPressedEvent)
    }

    fun skipToNext() {
        // Skipping goes straight to PlayerService and is tracked synchronously after the call
        // returns.
        playerService.skipToNext()
        analytics.track(PlayerNextPressedEvent)
    }

    fun skipToPrevious() {
        // Mirrors skipToNext, with its own event.
        playerService.skipToPrevious()
        analytics.track(PlayerPreviousPressedEvent)
    }
}
