/*
 * Wraps a panel in a full-width container that expands down from the top of the screen when
 * visible turns true and shrinks away when false, handing the caller a ready-made Modifier to
 * apply.
 */
package app.infopanel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

@Composable
fun InfoPanelTopExpandableDialog(visible: Boolean, modifier: Modifier = Modifier, content: @Composable (Modifier) -> Unit) {
    val calculatedPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // The box is pulled up by the status-bar height so the animation starts at the screen edge;
    // the extra top padding below puts content back, e.g. a 24dp bar gives offset -24dp and
    // padding 40dp, leaving content 16dp under the bar.
    Box (modifier = Modifier.offset(y = -calculatedPadding)) {
        AnimatedVisibility(visible = visible, enter = expandVertically(), exit = shrinkVertically()) {
            val customModifier =
                modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 16.dp,
                        top = calculatedPadding + 16.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    )
                    .pointerInput(Unit) {}
            content(customModifier)
        }
    }
}
