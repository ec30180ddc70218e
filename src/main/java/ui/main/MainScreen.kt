/*
 * Root composable that wraps the app in theme, insets, a hazed background and the info panel, then
 * shows either a loading screen or the navigation host. It collects the view model's loading,
 * notifications-enabled and notification-prompt flows as state, and the notifications flag picks
 * the nav start destination. A blur value flows from AppNavHost through its setter into
 * AppBackground. A LaunchedEffect navigates to the notification prompt whenever the prompt flag
 * becomes true.
 */
package ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.infopanel.InfoPanelMainScreenDecorator
import app.launch.AppNavHost
import app.presentation.common.AppBackground
import app.presentation.common.AppInsetsContent
import app.theme.AppTheme
import backstack.popBack
import dev.chrisbanes.haze.HazeState
import androidx.compose.runtime.collectAsState
import io.avt.presentation.infopanel.InfoPanelViewModel
import io.avt.presentation.main.MainViewModel
import layout.fitScreen
import loading.MainLoadingScreen
import navigate.navigateUp
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import prompt.navigateToNotificationPrompt

@Composable
fun MainScreen(viewModel: MainViewModel, infoPanelViewModel: InfoPanelViewModel) {
    val navController = rememberNavController()
    val pageState = navController.currentBackStackEntryAsState()
    val isLoading by viewModel.loading.collectAsState()
    val onboardingCompleted by viewModel.notificationsEnabled.collectAsState()
    val showNotificationPrompt by viewModel.notificationPrompt.collectAsState()
    val colors = viewModel.getCurrentDate()
    // Recomputed only when onboardingCompleted changes: true selects "main/{page}/{query}", false
    // selects "onboarding".
    val destination =
        remember(onboardingCompleted) { if (onboardingCompleted) "main/{page}/{query}" else "onboarding" }

    // Starts at 0. AppNavHost updates it through the setter passed as onValueChange, and
    // AppBackground reads it.
    val (backgroundBlurDenominator, backgroundBlurDenominatorUpdated) = remember { mutableStateOf(0.0f) }

    // Remembered so that one HazeState survives recomposition and is shared by AppBackground and
    // AppNavHost.
    val hazeState = remember { HazeState() }

    AppTheme {
        AppInsetsContent {
            AppBackground(hazeState, colors, backgroundBlurDenominator) {
                InfoPanelMainScreenDecorator(
                    infoPanelViewModel,
                    {
                        // The settings action pops the back stack first, then notifies the info
                        // panel view model.
                        popBack(navController)
                        infoPanelViewModel.onNavigateToSettings()
                    },
                    { navigateUp(navController) },
                    pageState.value?.destination?.route ?: "",
                    Modifier.fitScreen(),
                ) {
                    // While loading is true, AppNavHost is not composed at all and only the
                    // loading screen appears inside the info panel.
                    if (isLoading) {
                        MainLoadingScreen()
                    } else {
                        AppNavHost(
                            navController,
                            startDestination = destination,
                            appHazeState = hazeState,
                            onValueChange = backgroundBlurDenominatorUpdated,
                        )
                    }
                }
            }
        }
    }

    // Keyed on the flag, so the effect restarts on each change and navigates only when the new
    // value is true.
    LaunchedEffect(showNotificationPrompt) {
        if (showNotificationPrompt) {
            navigateToNotificationPrompt(navController)
        }
    }
}
