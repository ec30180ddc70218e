/*
 * Closed set of panel states; only RateApp carries data, the dialog's DialogState.
 */
package app.infopanel

import ui.dialog.DialogState

sealed interface InfoPanelState {
    data class RateApp(val state: DialogState) : InfoPanelState
    object Loading : InfoPanelState
    object Settings: InfoPanelState
    object Hidden: InfoPanelState
}
