/*
 * Hosts the Compose main screen and ties Google sign-in registration to the activity's creation
 * and destruction. While the activity is started, it collects two flows: language codes, which it
 * applies to the default Locale and to the resources, and player state, which toggles the
 * keep-screen-on flag. On each resume it clears notifications, recalculates the scheduler and runs
 * the resume use case.
 */
package io.avt

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.zalnetor.avt.R
import app.auth2.GoogleAuthenticationManager
import app.auth2.LocaleService
import app.auth2.NotificationHelper
import app.launch.OnActivityResumeUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.avt.presentation.infopanel.InfoPanelViewModel
import io.avt.presentation.main.MainViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import player.Player2
import player.PlayerService
import scheduler.SchedulerService
import ui.main.MainScreen

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var notificationManager: NotificationHelper

    @Inject
    lateinit var googleAuthenticationManager: GoogleAuthenticationManager

    @Inject
    lateinit var onActivityResumeUseCase: OnActivityResumeUseCase

    @Inject
    lateinit var localeService: LocaleService

    @Inject
    lateinit var playerService: PlayerService

    @Inject
    lateinit var schedulerService: SchedulerService

    private val mainViewModel: MainViewModel by viewModels()
    private val infoPanelViewModel: InfoPanelViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and window setup run before super.onCreate and setContent, so the window is
        // configured before any content is attached.
        setTheme(R.style.Theme_AVT)
        configureWindow()

        super.onCreate(savedInstanceState)
        // This registration is paired with unregister() in onDestroy.
        googleAuthenticationManager.register(this)

        setContent {
            MainScreen(mainViewModel, infoPanelViewModel)
        }

        listenLocaleChanges()
        // The default locale is applied once here; later changes arrive through the flow collected
        // in listenLocaleChanges.
        localeService.applyDefaultLocale(resources)
        listenPlayerKeepScreenOn()
    }

    override fun onDestroy() {
        googleAuthenticationManager.unregister()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        notificationManager.cancelAll()
        // This runs on every resume, not only the first, so the scheduler is recalculated each
        // time the user returns.
        schedulerService.recalculate()
        onActivityResumeUseCase.execute()
    }

    private fun configureWindow() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The content draws behind the system bars and must handle insets itself, while the resize
        // mode shrinks the window when the keyboard opens.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * This entry point fetches LocaleService directly from the singleton component, separately
     * from the injected field.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LocaleServiceEntryPoint {
        fun getLocaleService(): LocaleService
    }

    private fun listenLocaleChanges() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and relaunched each
            // time it becomes STARTED again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val localeService = getLocaleServiceFromEntryPoint(this@MainActivity)

                localeService.languageCodeFlow.collect { code ->
                    val locale = Locale(code)
                    Locale.setDefault(locale)

                    val resources = resources
                    val config = resources.configuration
                    config.setLocale(locale)

                    // This mutates the activity's resource configuration in place, so later
                    // resource lookups resolve with the new locale.
                    resources.updateConfiguration(config, resources.displayMetrics)
                }
            }
        }
    }

    // Keeps the screen on only while playback is running.
    private fun listenPlayerKeepScreenOn() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                playerService.playerStateFlow.collect { state ->
                    if (state == Player2.PlaybackState.PLAYING) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            }
        }
    }

    private fun getLocaleServiceFromEntryPoint(context: Context): LocaleService {
        return EntryPointAccessors.fromApplication(
            context,
            LocaleServiceEntryPoint::class.java,
        ).getLocaleService()
    }
}
