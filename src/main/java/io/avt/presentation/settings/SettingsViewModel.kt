/*
 * Assembles the settings screen state from several services and forwards the user's choices back
 * to them, tracking an analytics event for most actions. Player, profile, locale and notification
 * state are each exposed as a StateFlow built from service flows with stateIn, using
 * SharingStarted.Lazily and a placeholder value shown until the first emission. Two
 * MutableStateFlow flags mark work in progress: one for authentication, which feeds the account
 * state, and one for silence-duration changes. Locale and notification changes run in
 * viewModelScope, while solsaLin count, silence, sign-in and sign-out run in the injected
 * coroutineScope.
 */
package io.avt.presentation.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zalnetor.avt.R
import app.auth2.AuthenticationManager
import app.auth2.LocaleService
import app.auth2.LocalizedDateFormatter
import app.auth2.PurchasesService
import app.auth2.User
import app.auth2.isFreeUser
import app.activity.HintService
import app.data.Language
import app.lexeme3.LexemeRepository2
import app.lexeme3.PlayerFacade
import app.lexeme3.SyncedDataFacade
import app.presentation.common.LocaleVO
import analytics.ScreenName
import analytics.AnalyticsTracker
import solsalin.ReviewIntervals
import io.avt.analytics.LocaleDialogShownEvent
import io.avt.analytics.LocaleIsSelectedEvent
import io.avt.analytics.SetSolsaLinLexemeNumberSettingsEvent
import io.avt.analytics.SetSchedulerSettings
import io.avt.analytics.SignInWithGoogleClickEvent
import io.avt.analytics.SignOutClickEvent
import io.avt.analytics.UpgradeSubscriptionClickEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import notifications.toNotificationSettings
import notifications.toSchedulerSettings
import scheduler.SchedulerService
import javax.inject.Inject

// The constructor is internal because SyncedDataFacade is; the generated component still calls it.
class SettingsViewModel @Inject internal constructor(
    private val lexemeFacade: LexemeRepository2,
    private val localeService: LocaleService,
    private val schedulerService: SchedulerService,
    private val authenticationManager: AuthenticationManager,
    private val syncedDataFacade: SyncedDataFacade,
    private val playerFacade: PlayerFacade,
    private val analytics: AnalyticsTracker,
    private val hintService: HintService,
    private val purchaseService: PurchasesService,
    private val dateFormatter: LocalizedDateFormatter,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) : ViewModel() {

    /**
     * combine emits only once each of the three flows has emitted, then again on any change. The
     * offered lexeme counts come from ReviewIntervals.stepsFor(isPremium), so the choices change
     * when the purchase state flips between free and premium.
     */
    private val playerSettingsFlow = combine(
        playerFacade.solsaLinProgress,
        playerFacade.silenceDurationFlow,
        purchaseService.stateFlow,
    ) { solsaLinLexemes, silenceDurationSec, purchases ->
        val isPremium = purchases.premium
        PlayerSettingsVO(
            currentSolsaLinLexemesNumber = solsaLinLexemes,
            currentSilenceDurationSec = silenceDurationSec,
            availableLexemeNumbers = ReviewIntervals.stepsFor(isPremium),
            isUpgradeSubscriptionButtonVisible = purchases.isFreeUser(),
            isPremium = isPremium,
        )
    }

    /**
     * Collection starts with the first subscriber and then lasts as long as viewModelScope;
     * PlayerSettingsVO.DEFAULT is the value until playerSettingsFlow first emits.
     */
    val settingsState =
        playerSettingsFlow.stateIn(viewModelScope, SharingStarted.Lazily, PlayerSettingsVO.DEFAULT)

    private val localeItemsFlow = localeService.getLocaleItemsFlow()

    val languagesState = localeItemsFlow.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * setSilenceDurationSec sets this flag to true and clears it in a finally block, so the flag
     * is reset even if the setter throws or the job is cancelled.
     */
    private val mutableSilenceLoading = MutableStateFlow(false)
    private val silenceLoading: StateFlow<Boolean> = mutableSilenceLoading

    /**
     * Scheduler settings are mapped to NotificationVO with toNotificationSettings;
     * NotificationVO.DEFAULT is held until the scheduler flow first emits.
     */
    val settingsVoState = schedulerService.settingsFlow2
        .map { it.toNotificationSettings() }
        .stateIn(viewModelScope, SharingStarted.Lazily, NotificationVO.DEFAULT)

    private val localeVOFlow: Flow<LocaleVO?> = localeService.getCurrentLocaleItemFlow()
    /**
     * Holds the current locale item from localeService, and is null until that flow emits.
     */
    val subscriptionState =
        localeVOFlow.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * The count is the size of each emitted collection, so 12 items give wordsInVocabulary 12.
     */
    private val lexemeNumberFlow =
        lexemeFacade.getChanges().map { ProfileCountersVO(wordsInVocabulary = it.size) }

    /**
     * signInWithGoogle passes this flag to withLoading, and accountStateFlow combines it with the
     * user, so a change to either one emits a new SettingsAccountStateVO.
     */
    private val mutableAuthLoading = MutableStateFlow(false)
    private val accountStateFlow = combine(
        authenticationManager.userState,
        mutableAuthLoading
    ) { user, authLoading -> SettingsAccountStateVO(user.toAccountType(), authLoading) }

    /**
     * Combines account, vocabulary size and purchase state. Nothing is emitted until all three
     * sources have emitted, and until then SettingsProfileStateVO.DEFAULT is held.
     */
    val profileState = combine(
        accountStateFlow,
        lexemeNumberFlow,
        purchaseService.stateFlow,
    ) { account, profile, purchases -> SettingsProfileStateVO(account, profile, purchases.toProfileState()) }
        .stateIn(viewModelScope, SharingStarted.Lazily, SettingsProfileStateVO.DEFAULT)

    /**
     * isLoading mirrors isUndefined. A null premiumExpirationDate becomes an empty string, and
     * otherwise dateFormatter formats it. The subscription name is read from string resources
     * through the injected context.
     */
    private fun PurchasesService.PurchasesServiceData.toProfileState(): SubscriptionStateVO {
        val isPremium = this.premium
        return SubscriptionStateVO(
            isPremium = isPremium,
            isLoading = this.isUndefined,
            subscriptionName = if (isPremium) context.getString(R.string.screen_settings_subscriptionname_premium) else context.getString(R.string.screen_settings_subscriptionname_free),
            premiumExpirationDate = this.premiumExpirationDate?.let { dateFormatter.format(it) } ?: "",
            isUpgradeToPremiumButtonVisible = this.isFreeUser(),
        )
    }

    /**
     * recalculateSolsaLin runs only after waitUntilLexemesAreLoaded(0) returns, so the
     * recalculation follows the repository's loading step.
     */
    private suspend fun updateSolsaLinAndPlaylist() {
        lexemeFacade.waitUntilLexemesAreLoaded(0)
        playerFacade.recalculateSolsaLin()
    }

    fun onLocaleDialogShown() {
        analytics.track(LocaleDialogShownEvent(ScreenName.SETTINGS_SCREEN))
    }

    fun onUpgradeSubscriptionClick() {
        analytics.track(UpgradeSubscriptionClickEvent(ScreenName.SETTINGS_SCREEN))
    }

    /**
     * The analytics event is tracked only after updateSolsaLinProgress returns; if the update
     * throws, no event is recorded.
     */
    fun setSolsaLinLexemeNumber(value: Int) = coroutineScope.launch {
        playerFacade.updateSolsaLinProgress(value)
        analytics.track(SetSolsaLinLexemeNumberSettingsEvent)
    }

    fun setLocale(languageCode: String): Job = viewModelScope.launch {
        // A code that fromTwoLetterCode does not match yields null; the locale is then left
        // unchanged, but the event below is still tracked with the raw code.
        val language: Language? = Language.fromTwoLetterCode(languageCode)
        if (language != null) localeService.setLanguage(language)
        analytics.track(LocaleIsSelectedEvent(languageCode, ScreenName.SETTINGS_SCREEN))
    }

    fun setNotificationSettings(settingsVO: NotificationVO): Job =
        viewModelScope.launch {
            // A VO flagged isLoading is ignored completely: no settings are written and no event
            // is tracked.
            if (settingsVO.isLoading) return@launch
            val schedulerSettings = settingsVO.toSchedulerSettings()
            schedulerService.setSettings(schedulerSettings)
            analytics.track(SetSchedulerSettings(settingsVO.enabled, ScreenName.SETTINGS_SCREEN))
        }

    fun setSilenceDurationSec(value: Int) = coroutineScope.launch {
        mutableSilenceLoading.value = true
        try {
            playerFacade.setSilenceDurationSec(value)
        } finally {
            mutableSilenceLoading.value = false
        }
    }

    fun signInWithGoogle(): Job = coroutineScope.launch {
        val oldUser = authenticationManager.userState.value
        // A user who is already a GoogleUser makes this return early, before the loading flag, the
        // sign-in or the event.
        if (oldUser is User.GoogleUser) return@launch

        // Sign-in, the solsaLin recalculation, the event and the hint check run one after another,
        // each step only once the previous one has returned; hints are enabled only when the
        // vocabulary holds at least one lexeme.
        mutableAuthLoading.withLoading {
            authenticationManager.signInWithGoogleAndWait()
            updateSolsaLinAndPlaylist()
            analytics.track(SignInWithGoogleClickEvent(ScreenName.SETTINGS_SCREEN))
            if (lexemeFacade.hasLexemesInVocabulary()) hintService.enableAllHints()
        }
    }

    fun signOut(): Job = coroutineScope.launch {
        // The synced local data is cleared first, while the current account is still signed in;
        // sign-out and the daily training recalculation follow in this order.
        syncedDataFacade.clearData()
        authenticationManager.signOut()
        playerFacade.recalculateSolsaLin()
        // Tracked last, so it is recorded only when clearing, sign-out and recalculation have all
        // completed without throwing.
        analytics.track(SignOutClickEvent)
    }
}
