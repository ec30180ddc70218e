/*
 * Shows the player panel when there is nothing to play. The panel is a bottom-aligned column that
 * stacks four parts: an empty-state header, disabled controls, a progress section and a bottom
 * placeholder. The controls take a fixed, all-off value object and no-op click handlers. The
 * progress section uses the shared baseline, with only isSolsaLin set from the playlist type.
 */
package app.player.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.LexemeTagKind
import app.presentation.player.PlayerPanelStateEmpty
import app.theme.AppTheme

/**
 * Every flag is false, so play, previous and next are all disabled and the previous and next
 * buttons are hidden. The position lambda always reports 0 ms.
 */
private val defaultControls = PlayerPanelControlsVO(
    isLoggedOut = false,
    isPlayEnabled = false,
    isPreviousTrackEnabled = false,
    isNextTrackEnabled = false,
    isPlaying = false,
    isRepeat = false,
    isLoading = false,
    isAddLexemes = false,
    isWaitingForPress = false,
    hasPreviousTrack = false,
    hasNextTrack = false,
    0,
    currentTrackPositionMs = { 0 },
    isVisiblePreviousButton = false,
    isVisibleNextButton = false,
)

/**
 * Baseline with no tracks, no progress bar and the label shown; only isSolsaLin is overridden per playlist
 * through copy.
 */
internal val defaultPlaybackState = PlayerPanelProgressVO(
    isSolsaLin = false,
    currentTrackPageIdx = 0,
    tracksCount = 0,
    silenceDurationSec = 0,
    isRepeat = false,
    isProgressVisible = false,
    isLabelVisible = true,
)

@Composable
fun PlayerContentEmpty(
    playlistType: LexemeTagKind,
    modifier: Modifier = Modifier,
) {
    // Keyed on playlistType, so a new playlist type rebuilds the state; without the key,
    // isSolsaLin would keep the value from the first composition.
    val playbackState = remember(playlistType) {
        mutableStateOf(
            defaultPlaybackState.copy(
                isSolsaLin = playlistType == LexemeTagKind.SolsaLinKind,
            )
        )
    }
    // Arrangement.Bottom pushes the children to the bottom only when the caller's modifier gives
    // the column more height than its content needs.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
    ) {
        // The horizontal padding is applied first and the 25 dp bottom padding after it, so both
        // insets stack inside the full-width box.
        PlayerPanelStateEmpty(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = AppTheme.spacing.medium)
                .padding(bottom = 25.dp)
        )

        Column(
            modifier = Modifier.wrapContentHeight().fillMaxWidth()
        ) {
            // The handlers are empty lambdas, so taps on these disabled controls have no effect.
            PlayerPanelControls(
                vo = defaultControls,
                onNextTrackClick = {},
                onPrevTrackClick = {},
                onPlayPauseRepeatClick = {},
            )
        }

        // Reading .value here makes the panel recompose when the remembered state is replaced
        // after a playlistType change.
        PlayerPanelProgress(playbackState.value)

        PlayerPanelBottomPlaceholder()
    }
}
