/*
 * Builds a remembered modal bottom sheet controller that starts hidden, skips the half-expanded
 * stage and animates over 300 ms. Showing first clears focus and hides the soft keyboard, then
 * expands the sheet, while hiding only collapses it; both run as coroutines in the composition's
 * scope.
 */
package app.presentation.common

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.launch

@Composable
fun rememberAppModalBottomSheetState(): VisibilityController {
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(
            durationMillis = 300,
            easing = CubicBezierEasing(0.1f, 1.13f, 0.18f, 0.97f)
        ),
        skipHalfExpanded = true
    )
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()

    // The controller is rebuilt only when one of these four keys changes, so its lambdas keep
    // using the current state, scope and focus objects.
    return remember(state, scope, focusManager, keyboardController) {
        VisibilityController(
            visibilityState = state,
            onShow = {
                scope.launch {
                    focusManager.clearFocus()
                    // The keyboard controller can be null, and then only focus is cleared before
                    // the sheet opens.
                    keyboardController?.hide()
                    state.show()
                }
            },
            onHide = { scope.launch { state.hide() } }
        )
    }
}
