/*
 * Draws a row of transport controls, a central play button flanked by previous and next icons that
 * animate in or out, and derives the flags that drive them from the player content.
 * toPlayerPanelControlsVO combines the panel state with player info into a PlayerPanelControlsVO.
 * PlayerPanelControls only reads that object and forwards taps to the three callbacks it receives,
 * so the caller owns every playback action.
 */
package app.player.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppAnimatedVisibility
import app.theme.AppTheme
import lexeme.example.PlayerContentVO
import lexeme.example.PlayerPanelState
import lexeme.example.isEmpty
import lexeme.example.isEnded
import lexeme.example.isLoading
import lexeme.example.isPlayer
import player.Player2

/** Renders player transport controls: previous, play or repeat, and next actions. */
@Composable
fun PlayerPanelControls(
    vo: PlayerPanelControlsVO,
    onNextTrackClick: () -> Unit,
    onPrevTrackClick: () -> Unit,
    onPlayPauseRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box stacks its children and each one is pinned by its own alignment, so hiding a side
    // button never shifts the centre button; the single argument to defaultMinSize sets only a
    // minimum width.
    Box(
        modifier =
            modifier
                .defaultMinSize(DialogDimens.ItemWidth)
                .wrapContentHeight()
                .padding(horizontal = AppTheme.spacing.medium),
    ) {
        // Visibility and enablement are separate: a shown icon can still be disabled, in which
        // case clicks are ignored and the disabled tint is used.
        AppAnimatedVisibility(
            visible = vo.isVisiblePreviousButton,
            modifier = Modifier.align(alignment = Alignment.CenterStart),
        ) {
            Icon(
                painter = painterResource(R.drawable.player_prev),
                contentDescription = stringResource(R.string.screen_player_button_previous),
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .clickable(
                            enabled = vo.isPreviousTrackEnabled,
                            onClick = onPrevTrackClick,
                        ).align(Alignment.CenterStart),
                tint = vo.isPreviousTrackEnabled.GetButtonTint(),
            )
        }

        // The play button gets its own view object converted from this one, and one callback
        // serves play, pause and repeat alike.
        PlayButton(
            vo = vo.toPlayButtonVO(),
            onClick = onPlayPauseRepeatClick,
            modifier = Modifier.align(alignment = Alignment.Center).padding(16.dp),
        )

        AppAnimatedVisibility(
            visible = vo.isVisibleNextButton,
            modifier = (Modifier.align(alignment = Alignment.CenterEnd)),
        ) {
            Icon(
                painter = painterResource(R.drawable.player_next),
                contentDescription = stringResource(R.string.screen_player_button_next),
                modifier =
                    Modifier
                        .clip(CircleShape)
                        .clickable(enabled = vo.isNextTrackEnabled, onClick = onNextTrackClick)
                        .align(Alignment.CenterEnd),
                tint = vo.isNextTrackEnabled.GetButtonTint(),
            )
        }
    }
}

/**
 * Maps an enabled flag to a theme icon colour, so the previous and next icons use the disabled
 * colour exactly when their clicks are disabled.
 */
@Composable
private fun Boolean.GetButtonTint(): Color =
    if (this) {
        AppTheme.colors.iconColors.enabled
    } else {
        AppTheme.colors.iconColors.disabled
    }

/** Maps the player content to the view object shown by [PlayerPanelControls]. */
fun PlayerContentVO.toPlayerPanelControlsVO(): PlayerPanelControlsVO {
    val content = playerPanelState
    val player = playerInfo
    // The daily start panels carry their own play flag (off while offline or logged out); every
    // other panel is ready.
    val isReady = when (content) {
        is PlayerPanelState.InitialDailyState -> content.isPlayButtonEnabled
        is PlayerPanelState.NotEnoughLexemesState -> content.isPlayButtonEnabled
        else -> true
    }
    // Both side buttons share this one visibility flag, shown only when isPlayer reports a player
    // panel.
    val isPlayerContent = content.isPlayer()
    // Play needs a logged-in user, a panel that is neither empty nor loading, and readiness; for
    // example, a NotEnoughLexemesState with isPlayButtonEnabled false gives false even when logged
    // in.
    val isPlayEnabled = !isLoggedOut && !content.isEmpty() && !content.isLoading() && isReady
    val hasNextTrack = player.hasNextTrack
    val hasPreviousTrack = player.hasPreviousTrack
    // Skipping also needs a track in that direction and a panel that has not ended, so at the end
    // both skip buttons are disabled even when hasNextTrack is true.
    val isPreviousTrackEnabled = isPlayEnabled && hasPreviousTrack && !content.isEnded()
    val isNextTrackEnabled = isPlayEnabled && hasNextTrack && !content.isEnded()
    // isRepeat and isLoading compare against single state values by equality, while isAddLexemes
    // and isWaitingForPress test the state's type; the raw track flags are passed alongside the
    // derived enabled flags.
    return PlayerPanelControlsVO(
        isLoggedOut = isLoggedOut,
        isPlayEnabled = isPlayEnabled,
        isPreviousTrackEnabled = isPreviousTrackEnabled,
        isNextTrackEnabled = isNextTrackEnabled,
        isPlaying = player.playerStatus == Player2.PlaybackState.PLAYING,
        isRepeat = content == PlayerPanelState.EndedState,
        isLoading = content == PlayerPanelState.LoadingState,
        isAddLexemes = content is PlayerPanelState.NotEnoughLexemesState,
        isWaitingForPress = content is PlayerPanelState.InitialDailyState,
        hasPreviousTrack = player.hasPreviousTrack,
        hasNextTrack = player.hasNextTrack,
        currentTrackDurationMs = player.currentTrackDurationMs,
        currentTrackPositionMs = player.currentTrackPositionMs,
        isVisiblePreviousButton = isPlayerContent,
        isVisibleNextButton = isPlayerContent,
    )
}
