/*
 * Lays out the active player screen: an upper area that cross-fades between the playing panel and
 * the ended panel, above a fixed group made of controls, progress and bottom rows. All data
 * arrives as parameters and every user action leaves through a callback, so nothing is kept as
 * local state. The upper area is chosen only by which of state and endedState is non-null.
 */
package app.player.composable

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import panel.PlayerPanelEnded
import app.presentation.player.PlayerPanelStatePlaying
import app.theme.AppTheme
import lexeme.example.PlayerPanelState

@Composable
fun PlayerContentPlaying(
    state: PlayerPanelState.PlayerState?,
    endedState: PlayerPanelState.EndedState?,
    controlsVO: PlayerPanelControlsVO,
    progressVO: PlayerPanelProgressVO,
    bottomVO: PlayerPanelBottomVO,
    onNextTrackClick: () -> Unit,
    onPrevTrackClick: () -> Unit,
    onPlayPauseRepeatClick: () -> Unit,
    playTrack: (String) -> Unit,
    onLexemeClick: (String) -> Unit,
    onShowTranslationsClick: () -> Unit,
    onHideTranslationsClick: () -> Unit,
    onAddAdditionalLexemesToTrainingClick: () -> Unit,
    onPlaybackSpeedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // The key is a string tag rather than the state object, so updates within the playing
        // state do not start a fade; only switching between playing, ended and none does. state
        // takes precedence, so when both are non-null "1" is chosen, and when both are null the
        // key is null and no branch draws anything. weight(1f) gives this area the height left
        // after the lower group.
        Crossfade(
            when {
                state != null -> "1"
                endedState != null -> "2"
                else -> null
            },
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth()
                .padding(bottom = 25.dp)
                .weight(1f),
            label = "Player content state",
        ) {
            // The key records only which branch was chosen, so state's nullability is checked
            // again here; while "1" fades out after state has become null, that slot renders
            // empty.
            when (it) {
                "1" -> if (state != null) PlayerPanelStatePlaying(
                    state,
                    onPlayTrackClick = playTrack,
                    onLexemeClick = onLexemeClick,
                    onShowTranslationsClick = onShowTranslationsClick,
                    onHideTranslationsClick = onHideTranslationsClick,
                )

                "2" -> PlayerPanelEnded(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.instance.spacing.contentPadding)
                )
            }
        }

        // This group wraps its content and stays under the weighted upper area regardless of which
        // panel is shown above.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
        ) {
            PlayerPanelControls(
                vo = controlsVO,
                onNextTrackClick = onNextTrackClick,
                onPrevTrackClick = onPrevTrackClick,
                onPlayPauseRepeatClick = onPlayPauseRepeatClick
            )
            // The progress row is inset by a fixed 45.dp, while the bottom row uses the theme's
            // content padding.
            PlayerPanelProgress(progressVO, modifier = Modifier.padding(horizontal = 45.dp))
            PlayerPanelBottom(
                bottomVO,
                onPlaybackSpeedClick = onPlaybackSpeedClick,
                onAddAdditionalLexemesToTrainingClick = onAddAdditionalLexemesToTrainingClick,
                modifier = Modifier.padding(horizontal = AppTheme.instance.spacing.contentPadding),
            )
        }
    }
}
