/*
 * Overlays a top panel on a screen's content, choosing it from the single InfoPanelState emitted
 * by the view model's voFlow. The rate-app dialog, the logged-out warning and the Loading panel
 * each sit in their own expandable container, shown by a test on that state. Rate-app callbacks go
 * back to the view model, and the feedback choice then also calls navigateToFeedback.
 */
package app.infopanel

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.rateapp.composable.RateAppDialog
import io.avt.presentation.infopanel.InfoPanelViewModel
import ui.dialog.DialogState
import ui.dialog.isActive

@Composable
fun InfoPanelMainScreenDecorator(
    viewModel: InfoPanelViewModel,
    onSettingsClick: () -> Unit,
    navigateToFeedback: () -> Unit,
    currentRoute: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box {
        // Content is composed first so the panels, drawn later in the same Box, lie on top of it.
        content()
        // Starts as Hidden, so no panel shows before voFlow emits.
        val state by viewModel.voFlow.collectAsStateWithLifecycle(InfoPanelState.Hidden)
        val context = LocalContext.current
        Box(modifier = modifier) {
            val rateDialogState = (state as? InfoPanelState.RateApp)?.state
            // During the exit animation the state is no longer RateApp, so vo falls back to
            // HIDDEN.
            InfoPanelTopExpandableDialog(visible = rateDialogState?.isActive() ?: false) { modifier ->
                RateAppDialog(
                    vo = (state as? InfoPanelState.RateApp)?.state ?: DialogState.HIDDEN,
                    onInitPositiveClick = viewModel::onRateAppPositiveClick,
                    onInitNegativeClick = viewModel::onRateAppNegativeClick,
                    onPositiveRateNowClick = { viewModel.onPositiveRateNowClick(context) },
                    onPositiveMaybeLaterClick = { viewModel.onPositiveMaybeLaterClick() },
                    onNegativeProvideFeedbackClick = {
                        viewModel.onNegativeProvideFeedbackClick()
                        navigateToFeedback()
                    },
                    onNegativeSkipClick = { viewModel.onNegativeSkipClick() },
                    modifier = modifier
                )
            }
            // The warning stays hidden while currentRoute is exactly "settings", even in the
            // Settings state.
            InfoPanelTopExpandableDialog(visible = state is InfoPanelState.Settings && currentRoute != "settings") { modifier ->
                InfoPanelLoggedOutWarning(onSettingsClick = onSettingsClick, modifier = modifier)
            }
            // The offline state shows the internet-problem warning.
            InfoPanelTopExpandableDialog(
                visible = state is InfoPanelState.Loading,
                content = InfoPanelMainScreenDecoratorSingletons.decoratorLambda
            )
        }
    }
}
