/*
 * Connects TrainingCompletedViewModel to TrainingCompletedContent. uiState is collected with
 * lifecycle awareness and passed in as the VO, and both the back gesture and the continue button
 * notify the view model before calling their navigation callback.
 */
package presentation.trainingcompleted.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppTheme
import io.avt.presentation.trainingcompleted.TrainingCompletedViewModel
import app.presentation.common.getLocalDarkBackground
import widget.compose.WidgetDialog

@Composable
fun TrainingCompletedScreen(
    viewModel: TrainingCompletedViewModel,
    navigateToMain: () -> Unit,
    navigateBack: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    BackHandler(onBack = {
        viewModel.onBackClicked()
        navigateBack()
    })
    TrainingCompletedContent(
        vo = uiState,
        onContinueTrainingClick = {
            viewModel.onContinueClicked()
            navigateToMain()
        },
        modifier = AppTheme.getPaddedModifier(
            hasGradientBackground = false,
        ).fillMaxHeight(),
    )
    // The dialog is drawn over the content while the flag is set; dismissing it only calls
    // closeWidgetHint, so hiding it depends on the view model updating uiState.
    if (uiState.isWidgetHintVisible) WidgetDialog(
        isDarkTheme = getLocalDarkBackground().current,
        onDismissClick = { viewModel.closeWidgetHint() },
    )
}
