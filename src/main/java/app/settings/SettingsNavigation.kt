/*
 * Registers the settings destination on a navigation graph and navigates to it using the same
 * route string.
 */
package app.settings

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import settings.composable.SettingsScreen

object SettingsNavigation {
    /**
     * Registers "settings". The three callbacks fill SettingsScreen's slots in order: feedback,
     * paywall, back.
     */
    fun addSettingsRouting(
        builder: NavGraphBuilder,
        onNavigateToFeedback: () -> Unit,
        onNavigateToPaywall: () -> Unit,
        onNavigateBack: () -> Unit,
    ) {
        // The route literal here must match the one in navigateToSettings, or navigation finds no
        // destination.
        builder.composable("settings") {
            // hiltViewModel is scoped to this destination's back stack entry.
            SettingsScreen(hiltViewModel(), onNavigateToFeedback, onNavigateToPaywall, onNavigateBack)
        }
    }

    fun navigateToSettings(navController: NavController) {
        navController.navigate("settings")
    }
}
