/*
 * Shows an accent-colored CircleAnimated in the player, centered in the caller's modifier bounds,
 * which animates in and out over 1,000 ms each way whenever visible changes.
 */
package app.player.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.presentation.common.AppAnimatedVisibility
import app.theme.PlayerTheme
import androidx.compose.ui.Alignment

@Composable
fun PlayerCircleAnimated(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // Center alignment keeps the fixed 320.dp circle in the middle when the modifier makes the Box
    // larger.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        AppAnimatedVisibility(
            visible = visible,
            enterDurationMillis = 1_000,
            exitDurationMillis = 1_000
        ) {
            // Sized by a 320.dp modifier, with size 250 and thickness 100 (in dp) passed
            // separately.
            CircleAnimated(
                size = 250f,
                thickness = 100f,
                color = PlayerTheme.accentColor(),
                duration = 16_000,
                modifier = Modifier.size(320.dp),
            )
        }
    }
}
