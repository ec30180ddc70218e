/*
 * Builds the app's navigation graph: one NavHost registers the onboarding, player, lexeme,
 * developer, settings, stats, training-completed and paywall destinations, and wires each one's
 * callbacks to the shared controller. Back actions and direct routes written here go through the
 * resumed-state guards at the bottom of the file. Those guards drop a request unless the current
 * back stack entry is resumed, so requests made while an entry is mid-transition are ignored. The
 * single onValueChange callback is fed both by onboarding progress and by the player's background
 * horizontal offset.
 */
package app.launch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.navOptions
import app.developer.DeveloperRoute
import app.developer.addDeveloperDestination
import app.home.MainRoutes
import app.home.addPlayerRouting
import app.home.navigateToSearch
import app.lexeme2.LexemeNavigation
import app.navigation.PaywallNavigation
import app.onboarding.OnboardingNavigation
import app.settings.SettingsNavigation
import app.stats.StatsNavigation
import app.stats.StatsRoute
import app.trainingcompleted.TrainingCompletedNavigation
import dev.chrisbanes.haze.HazeState

/**
 * onValueChange defaults to a no-op, so callers that track neither onboarding progress nor the
 * background offset can omit it.
 */
@Composable
fun AppNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    startDestination: String,
    appHazeState: HazeState,
    onValueChange: (Float) -> Unit = {},
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
    ) {
        OnboardingNavigation.addOnboardingRouting(
            builder = this,
            onNavigateToMain = {
                navController.addDestination(MainRoutes.playerPath()) {
                    // Removes onboarding, inclusive, from the back stack so that back from the
                    // player does not return to it; launchSingleTop stops a second player copy
                    // being stacked if one is already on top.
                    popUpTo("onboarding") { inclusive = true }
                    launchSingleTop = true
                }
            },
            onNavigationProgressChange = onValueChange
        )

        // Developer navigation calls the resumed guard directly, while lexeme, settings and
        // paywall navigation are delegated to each feature's navigation object.
        addPlayerRouting(
            navigateToLexeme = { lexemeId ->
                LexemeNavigation.navigateToLexeme(navController, lexemeId)
            },
            navigateToSettings = {
                SettingsNavigation.navigateToSettings(navController)
            },
            navigateToDeveloper = {
                navController.navigateIfResumed(DeveloperRoute.getRoute())
            },
            navigateToPaywall = {
                PaywallNavigation.navigateToPaywall(navController)
            },
            setBackgroundHorizontalOffsetFraction = onValueChange,
            appHazeState = appHazeState
        )

        // The linked-lexeme search hands its query to navigateToSearch on the same controller, and
        // back is guarded like the other screens.
        LexemeNavigation.addLexemeRouting(
            builder = this,
            onBack = { navController.popBackIfResumed() },
            onNavigateToLinkedLexemeSearch = { query ->
                navController.navigateToSearch(query)
            },
            onNavigateToPaywall = { PaywallNavigation.navigateToPaywall(navController) },
        )

        addDeveloperDestination()

        SettingsNavigation.addSettingsRouting(
            builder = this,
            onNavigateToFeedback = { navController.navigateIfResumed(StatsRoute.route) },
            onNavigateToPaywall = { PaywallNavigation.navigateToPaywall(navController) },
            onNavigateBack = { navController.popBackIfResumed() }
        )

        StatsNavigation.addStatsRouting(
            builder = this,
            onNavigateBack = { navController.popBackIfResumed() }
        )

        TrainingCompletedNavigation.addTrainingCompletedRouting(
            builder = this,
            onNavigateToMain = {
                navController.addDestination(MainRoutes.playerPath()) {
                    // Uses the same pattern as onboarding: the training-completed entry is
                    // dropped, inclusive, so back from the player skips it, and single-top avoids
                    // a duplicate player.
                    popUpTo("trainingcompleted") { inclusive = true }
                    launchSingleTop = true
                }
            },
            onNavigateBack = {
                navController.popBackIfResumed()
            }
        )

        PaywallNavigation.addPaywallRouting(
            builder = this,
            onBack = {
                navController.popBackIfResumed()
            }
        )
    }
}

/**
 * Builds NavOptions from the lambda and passes them to navigateIfResumed, so the popUpTo and
 * singleTop setup is also skipped when the current entry is not resumed.
 */
fun NavHostController.addDestination(
    route: String,
    builder: NavOptionsBuilder.() -> Unit
) {
    navigateIfResumed(route, navOptions(builder))
}

// Navigates only while the current back stack entry is resumed.
fun NavHostController.navigateIfResumed(
    route: String,
    navOptions: NavOptions? = null
) {
    // A null current entry, as on an empty back stack, never equals RESUMED, so no navigation
    // happens then.
    if (currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
        navigate(route, navOptions)
    }
}

// Pops the back stack only while the current back stack entry is resumed.
fun NavHostController.popBackIfResumed() {
    // popBackStack's Boolean result is discarded, so callers cannot tell whether anything was
    // popped.
    if (currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
        popBackStack()
    }
}
