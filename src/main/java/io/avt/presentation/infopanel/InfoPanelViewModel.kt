/*
 * Drives the player screen's info panel and the rate-app prompt shown in it. The panel state comes
 * from combining connectivity, login status, onboarding completion and the local rate-app dialog
 * step. The dialog goes from INIT, when a finished playlist is reported and the rate service
 * allows it, through a first POSITIVE or NEGATIVE answer, to FINISHED after any second-step
 * choice. Each click is tracked on the analytics tracker, and the rate-now path also opens the
 * store listing.
 */
package io.avt.presentation.infopanel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthenticationManager
import app.auth2.NetworkStatusProvider
import app.auth2.getInternetProblemsFlow
import app.auth2.isLoggedOutFlow
import app.activity.RateAppService
import app.infopanel.InfoPanelState
import app.launch.AppStateRepository2
import analytics.AnalyticsTracker
import analytics.ScreenName
import dagger.hilt.android.lifecycle.HiltViewModel
import io.avt.BuildConfig
import io.avt.analytics.NavigateToSettingsEvent
import io.avt.analytics.RateAppInitNegativeClickEvent
import io.avt.analytics.RateAppInitPositiveClickEvent
import io.avt.analytics.RateAppNegativeProvideFeedbackClickEvent
import io.avt.analytics.RateAppNegativeSkipClickEvent
import io.avt.analytics.RateAppPositiveMaybeLaterClickEvent
import io.avt.analytics.RateAppPositiveRateNowClickEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import player.PlayerService
import player.getPlaylistFinishedFlow
import ui.dialog.DialogState
import ui.dialog.isActive

@HiltViewModel
class InfoPanelViewModel @Inject constructor(
    playerService: PlayerService,
    networkStatusService: NetworkStatusProvider,
    authenticationManager: AuthenticationManager,
    private val rateAppService: RateAppService,
    private val appStateRepository: AppStateRepository2,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * Local step of the rate-app dialog, starting HIDDEN; only this class writes it, and it is the
     * fourth input to voFlow.
     */
    private val panelState = MutableStateFlow(DialogState.HIDDEN)
    /**
     * Emits nothing until every one of the four inputs has emitted at least once, then
     * re-evaluates on any change.
     */
    val voFlow = combine(
        networkStatusService.getInternetProblemsFlow(),
        authenticationManager.isLoggedOutFlow,
        appStateRepository.state.map { it.onboardingCompleted }.distinctUntilChanged(),
        panelState,
    ) { hasInternetProblems, isLoggedOut, isOnboardingCompleted, dialogState ->
        when {

            // Connectivity problems win over everything else, so an open rate dialog is masked but
            // panelState keeps its step and reappears once the problem clears.
            hasInternetProblems -> InfoPanelState.Loading
            // Being logged out before onboarding is completed falls through to the rate-app and
            // hidden cases.
            isLoggedOut && isOnboardingCompleted -> InfoPanelState.Settings
            dialogState.isActive() -> InfoPanelState.RateApp(dialogState)
            else -> InfoPanelState.Hidden
        }
    }

    /**
     * First-step answers only move the dialog to its second step; the rate service is told nothing
     * until a final choice.
     */
    fun onRateAppNegativeClick() {
        panelState.value = DialogState.NEGATIVE
        analytics.track(RateAppInitNegativeClickEvent(ScreenName.PLAYER_SCREEN))
    }

    fun onRateAppPositiveClick() {
        panelState.value = DialogState.POSITIVE
        analytics.track(RateAppInitPositiveClickEvent(ScreenName.PLAYER_SCREEN))
    }

    fun onNavigateToSettings() {
        analytics.track(NavigateToSettingsEvent(ScreenName.PLAYER_SCREEN))
    }



    /**
     * Every final choice sets FINISHED before the suspending onFinish call, so the panel updates
     * even if that call is slow.
     */
    fun onNegativeProvideFeedbackClick() = viewModelScope.launch {
        panelState.value = DialogState.FINISHED
        analytics.track(RateAppNegativeProvideFeedbackClickEvent(ScreenName.PLAYER_SCREEN))
        rateAppService.onFinish()
    }

    fun onNegativeSkipClick() = viewModelScope.launch {
        panelState.value = DialogState.FINISHED
        analytics.track(RateAppNegativeSkipClickEvent(ScreenName.PLAYER_SCREEN))
        rateAppService.onFinish()
    }

    /**
     * INIT is set before onShow, and nothing changes when the service refuses.
     */
    fun onPlaylistIsFinished() = viewModelScope.launch {
        if (rateAppService.canShowRateAppPanel()) {
            panelState.value = DialogState.INIT
            rateAppService.onShow()
        }
    }

    fun onPositiveMaybeLaterClick() = viewModelScope.launch {
        panelState.value = DialogState.FINISHED
        analytics.track(RateAppPositiveMaybeLaterClickEvent(ScreenName.PLAYER_SCREEN))
        rateAppService.onFinish()
    }

    fun onPositiveRateNowClick(context: Context) = viewModelScope.launch {
        panelState.value = DialogState.FINISHED
        analytics.track(RateAppPositiveRateNowClickEvent(ScreenName.PLAYER_SCREEN))
        rateAppService.onFinish()
        // Runs only after onFinish returns, inside the launched coroutine, so the passed context
        // must still be able to start activities then.
        openStorePage(context)
    }

    /**
     * Tries the store app's market scheme first and falls back to the web listing when no activity
     * handles it.
     */
    private fun openStorePage(context: Context) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID))
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID)
                )
            )
        }
    }

    /**
     * Each true value from the playlist-finished flow triggers onPlaylistIsFinished for as long as
     * viewModelScope lives.
     */
    init {
        viewModelScope.launch {
            playerService.getPlaylistFinishedFlow().collect(PlaylistFinishedCollector(this@InfoPanelViewModel))
        }
    }
}
