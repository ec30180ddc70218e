/*
 * Adds the trainingcompleted route to a navigation graph and shows TrainingCompletedScreen there
 * with a Hilt view model.
 */
package app.trainingcompleted

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import presentation.trainingcompleted.composable.TrainingCompletedScreen

object TrainingCompletedNavigation {
    fun addTrainingCompletedRouting(
        builder: NavGraphBuilder,
        onNavigateToMain: () -> Unit,
        onNavigateBack: () -> Unit
    ) = builder.composable("trainingcompleted") {
        // The arguments are positional, so swapping the two callbacks would swap main and back
        // navigation.
        TrainingCompletedScreen(hiltViewModel(), onNavigateToMain, onNavigateBack)
    }
}
