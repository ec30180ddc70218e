/*
 * Pairs a bottom sheet state with show and hide callbacks, reading visibility from that state.
 */
package app.presentation.common

import androidx.compose.material.ModalBottomSheetState

class VisibilityController(
    val visibilityState: ModalBottomSheetState,
    val onShow: () -> Unit,
    val onHide: () -> Unit,
) {
    val isVisible get() = visibilityState.isVisible
}
