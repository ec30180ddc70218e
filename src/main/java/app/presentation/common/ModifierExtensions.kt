/*
 * Reports whether a composable lies on screen, calling back only when that state flips rather than
 * on every layout pass.
 */
package app.presentation.common

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

fun Modifier.onVisibilityChanged(onVisibilityChanged: (Boolean) -> Unit): Modifier = composed {
    // composed gives each modified element its own remembered flag, starting false.
    val isVisible = remember { mutableStateOf(false) }

    this.onGloballyPositioned { coordinates ->
        val bounds = coordinates.boundsInWindow()
        // Visible means non-empty window bounds whose top is not above the window; a top of -5
        // counts as hidden. Since the flag starts false, the first visible layout reports true.
        val visible = (bounds != Rect.Zero) && (bounds.top >= 0)

        // Notify only when the visibility actually changes
        if (visible != isVisible.value) {
            onVisibilityChanged(visible)
            isVisible.value = visible
        }
    }
}
