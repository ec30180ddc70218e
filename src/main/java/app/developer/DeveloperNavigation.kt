/*
 * Registers the developer screen in a navigation graph under DeveloperRoute's route. When the
 * destination is shown, a Hilt-provided DeveloperViewModel is obtained and passed to
 * DeveloperScreen.
 */
package app.developer

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.avt.presentation.developer.DeveloperViewModel
import presentation.developer.composable.DeveloperScreen

fun NavGraphBuilder.addDeveloperDestination() {
    composable(
        route = DeveloperRoute.getRoute(),
        content = {
            val developerViewModel = hiltViewModel<DeveloperViewModel>()

            DeveloperScreen(
                viewModel = developerViewModel,
            )
        }
    )
}
