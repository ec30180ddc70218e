/*
 * Renders the player's progress panel: a progress bar with a track counter and remaining time, and
 * under it a label row with an icon, the playlist name and an optional repeat marker. The
 * composables only read a PlayerPanelProgressVO, and toPlayerPanelProgressVO builds that object
 * from PlayerContentVO. The placeholder takes the same minimum height and full width but draws
 * nothing.
 */
package app.player.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppAnimatedVisibility
import app.presentation.common.AppProgressBar
import app.theme.AppTheme
import app.data.LexemeTagKind
import lexeme.example.PlayerContentVO
import lexeme.example.PlayerPanelState
import lexeme.example.isEmpty
import lexeme.example.isEnded
import lexeme.example.isInitialDaily
import lexeme.example.isPlayer

/**
 * Public entry to the private createLabelText, so callers get the same label text the panel shows.
 */
@Composable
fun getLabelText(vo: PlayerPanelProgressVO) = createLabelText(vo)

@Composable
fun PlayerPanelProgressPlaceholder() {
    // The Column is empty, so only the minimum height and full width take up space.
    Column(
        modifier = Modifier
            .heightIn(min = DialogDimens.ItemHeight)
            .fillMaxWidth()
    ) {
    }
}

@Composable
fun PlayerPanelProgress(
    vo: PlayerPanelProgressVO,
    modifier: Modifier = Modifier
) {
    // Both blocks are centred, and the whole panel is at least DialogDimens.ItemHeight tall even
    // when both are hidden.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = DialogDimens.ItemHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The bar and its text row appear only while isProgressVisible is true, which the mapper
        // sets false in repeat mode, with no tracks, or in the initial daily state.
        AppAnimatedVisibility(visible = vo.isProgressVisible) {
            // Gets the clamped one-based currentTrackNumber rather than the raw page index, so an
            // index of -1 shows as 0 of the total.
            AppProgressBar(
                vo.currentTrackNumber,
                vo.tracksCount,
                Modifier.fillMaxWidth()
            )

            // SpaceBetween puts the "n/total" counter at the start edge and the remaining time at
            // the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 3.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    modifier = Modifier.padding(start = 3.dp),
                    color = AppTheme.colors.content.secondary,
                    text = vo.progressLabel,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.small
                )

                // This text is empty when the computed remaining seconds are not positive, so the
                // end slot shows nothing.
                Text(
                    modifier = Modifier.padding(end = 3.dp),
                    color = AppTheme.colors.content.secondary,
                    text = vo.remainingTimeText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.small
                )
            }
        }

        AppAnimatedVisibility(visible = vo.isLabelVisible) {
            Row(
                Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The timer icon goes with the SolsaLin playlist and the star icon with every
                // other kind, matching the text chosen in createLabelText.
                Icon(
                    painter = painterResource(if (vo.isSolsaLin) R.drawable.timer else R.drawable.star_stroked_18),
                    contentDescription = stringResource(R.string.screen_player_playlistname_icon),
                    modifier = Modifier.size(12.dp),
                    tint = AppTheme.colors.content.secondary,
                )

                Text(
                    modifier = Modifier.padding(start = 4.dp, end = 5.dp),
                    color = AppTheme.colors.content.secondary,
                    text = getLabelText(vo),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.small
                )

                // In repeat mode the progress block is hidden, so this marker is then the only
                // sign of repeat in the panel.
                if (vo.isRepeat) {
                    Icon(
                        painter = painterResource(R.drawable.player_repeat),
                        contentDescription = stringResource(R.string.screen_player_playlistname_icon),
                        modifier = Modifier.size(10.dp),
                        tint = AppTheme.colors.accent.primary
                    )
                }
            }
        }
    }
}

/**
 * Any kind other than SolsaLinKind shows the favorites name.
 */
@Composable
private fun createLabelText(vo: PlayerPanelProgressVO): String {
    // Uses the same isSolsaLin test as the icon, so the icon and the name always agree.
    return if (vo.isSolsaLin)
        stringResource(R.string.screen_player_playlistname_daily)
    else
        stringResource(R.string.screen_player_playlistname_favorites)
}

/**
 * Maps the content state to the panel's view object, with isRepeat taken from the player's
 * repeat-all flag.
 */
fun PlayerContentVO.toPlayerPanelProgressVO() =
    playerInfo.isRepeatModeAll.let { isRepeat ->
        val playerState = playerPanelState as? PlayerPanelState.PlayerState
        // Any panel state that is not PlayerState gives 0 tracks and index 0, and the zero count
        // alone keeps the progress bar hidden.
        val trackCount = playerState?.tracks?.size ?: 0
        val trackPageIdx = playerState?.currentTrackPageIdx ?: 0
        // Example: with 8 tracks, index 2 and repeat off, the progress is visible. If repeat-all
        // is turned on, the same state hides it. The label shows only in the player, empty or
        // ended states.
        PlayerPanelProgressVO(
            isSolsaLin = playerInfo.playlistType == LexemeTagKind.SolsaLinKind,
            currentTrackPageIdx = trackPageIdx,
            tracksCount = trackCount,
            silenceDurationSec = silenceDurationSec,
            isRepeat = isRepeat,
            isProgressVisible = !isRepeat &&
                    trackCount > 0 &&
                    trackPageIdx >= 0 &&
                    !playerPanelState.isInitialDaily(),
            isLabelVisible = playerPanelState.isPlayer() ||
                    playerPanelState.isEmpty() ||
                    playerPanelState.isEnded()
        )
    }
