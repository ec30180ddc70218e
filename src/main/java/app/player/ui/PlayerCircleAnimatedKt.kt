package app.player.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.s_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.presentation.common.AppAnimatedVisibility
import app.theme.PlayerTheme
import e1.Alignment

@Composable
fun PlayerCircleAnimated(
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Entry and exit each take 1,000 ms, far shorter than the circle's 16,000 ms duration.
        AppAnimatedVisibility(
            visible = visible,
            enterDuration = 1_000,
            exitDuration = 1_000
        ) {
            // Sized by a 320.dp modifier, with radius 250.dp and minRadius 100.dp passed
            // separately.
            CircleAnimated(
                radius = 250.dp,
                minRadius = 100.dp,
                color = PlayerTheme.accentColor(),
                durationMillis = 16_000,
                modifier = s_2.p(Modifier, 320.dp),
            )
        }
    }
}
