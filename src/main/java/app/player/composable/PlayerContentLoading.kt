/*
 * Draws a loading layout that reuses the real panel controls, fed a fixed value object and no-op
 * handlers, above the progress and bottom placeholders, all centred vertically.
 */
package app.player.composable

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

/**
 * The arguments are positional, so they follow the constructor's parameter order; reordering that
 * constructor would silently change which flag is set here.
 */
private val loadingIndicatorState = PlayerPanelControlsVO(
    false,
    false,
    false,
    false,
    false,
    false,
    true,
    false,
    false,
    false,
    false,
    0,
    { 0 },
    false,
    false,
)

@Composable
fun PlayerContentLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Column(
            modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth(),
        ) {
            // Empty handlers make taps on the controls do nothing while loading.
            PlayerPanelControls(
                vo = loadingIndicatorState,
                onNextTrackClick = {},
                onPlayPauseRepeatClick = {},
                onPrevTrackClick = {},
            )
        }
        PlayerPanelProgressPlaceholder()
        PlayerPanelBottomPlaceholder()
    }
}
