/*
 * Holds the main screen's startup state. Init launches two coroutines on the injected scope. One
 * reads the stored app state, waits for the database and then clears the loading flag before
 * possibly enabling notifications. The other raises a notification prompt whenever the
 * playlist-finished flow emits.
 */
package io.avt.presentation.main

import android.Manifest
import android.content.Context
import androidx.lifecycle.ViewModel
import app.activity.UserActivityTrackerService
import app.auth2.ClockSource
import app.data.LexemeTagKind
import app.launch.AppStateRepository2
import app.presentation.common.BackgroundData
import app.textutil.hasPermission
import io.avt.db.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import player.PlayerService
import player.getPlaylistFinishedFlow
import scheduler.SchedulerService

class MainViewModel @Inject constructor(
    private val appStateRepository: AppStateRepository2,
    private val playerService: PlayerService,
    private val userActivityTrackerService: UserActivityTrackerService,
    private val schedulerService: SchedulerService,
    private val appDatabase: AppDatabase,
    private val dateProvider: ClockSource,
    private val context: Context,
    private val scope: CoroutineScope,
) : ViewModel() {
    /**
     * Starts true and turns false only after the database wait returns.
     */
    private val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loading = mutableLoading.asStateFlow()

    private val mutableNotificationsEnabled = MutableStateFlow(false)

    val notificationsEnabled = mutableNotificationsEnabled.asStateFlow()

    private val mutableNotificationPrompt = MutableStateFlow(false)
    val notificationPrompt: StateFlow<Boolean> = mutableNotificationPrompt

    init {
        scope.launch {
            // Only the first emitted state is read, so notificationsEnabled reflects onboarding at
            // startup and is not updated later.
            val state = appStateRepository.state.first()
            mutableNotificationsEnabled.value = state.onboardingCompleted

            // Must finish before loading is cleared, so observers of loading never see it false
            // earlier.
            appDatabase.waitUntilInitialized()
            mutableLoading.value = false

            tryEnableNotifications()
        }
        // Kept in its own coroutine because collect suspends while the flow emits and would
        // otherwise hold back the startup steps.
        scope.launch {
            playerService.getPlaylistFinishedFlow(LexemeTagKind.SolsaLinKind).collect { showNotificationPrompt() }
        }
    }

    fun getCurrentDate(): BackgroundData = BackgroundData.fromDate(
        dateProvider.currentInstant()
    )

    /**
     * Nothing here resets the flag, so once raised it stays true.
     */
    private fun showNotificationPrompt() {
        mutableNotificationPrompt.value = true
    }

    /**
     * Changes scheduler settings only on the first launch with POST_NOTIFICATIONS granted, copying
     * current settings so only the notification switch changes.
     */
    private suspend fun tryEnableNotifications() {
        val info = userActivityTrackerService.getUserActivityInfo()
        if (info.isAppLaunchedFirstTime) {
            val hasPostNotificationsPermission =
                context.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
            if (hasPostNotificationsPermission) {
                val settings = schedulerService.settingsFlow2.first()
                schedulerService.setSettings(settings.copy(notificationEnabled = true))
            }
        }
    }
}
