/*
 * Shows the player panel for the initial daily state. An animation layer fills a Box, and a
 * bottom-aligned column with the daily header, controls and two placeholders is drawn over it. The
 * controls column reports its width through onSizeChanged into animateRequest. That value is
 * passed to PlayerContentAnimation, which recomposes with the latest measured width.
 */
package app.player.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.presentation.player.PlayerPanelStateInitialDaily
import lexeme.example.PlayerPanelState

@Composable
fun PlayerContentInitialDaily(
    data: PlayerPanelState.InitialDailyState,
    playerPanelControlsVO: PlayerPanelControlsVO,
    onPlayPauseRepeatClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box {
        // Starts at 0f until the first layout, and is remembered so the measured width survives
        // recomposition.
        val animateRequest = remember { mutableStateOf(0f) }

        // This layer is drawn first, so it sits beneath the column inside the Box.
        PlayerContentAnimation(data.isPlayButtonEnabled, animateRequest.value, Modifier.fillMaxSize())

        // The caller's modifier sizes this column, not the outer Box.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Bottom,
        ) {
            PlayerPanelStateInitialDaily(
                data,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 25.dp)
            )

            // The IntSize is destructured and its height is ignored. For example, a width of 1080
            // px becomes 1080f.
            Column(modifier = Modifier.wrapContentHeight().fillMaxWidth().onSizeChanged { (width, _) ->
                animateRequest.value = width.toFloat()
            }) {
                // Only play/pause/repeat is wired; next and previous taps are ignored in this
                // state.
                PlayerPanelControls(
                    vo = playerPanelControlsVO,
                    onNextTrackClick = {},
                    onPrevTrackClick = {},
                    onPlayPauseRepeatClick = onPlayPauseRepeatClick,
                )
            }

            // A placeholder stands in for the progress section in this state.
            PlayerPanelProgressPlaceholder()

            PlayerPanelBottomPlaceholder()
        }
    }
}
