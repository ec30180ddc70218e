/*
 * Draws the player's bottom panel, with a playback speed button at the start edge and an
 * add-lexemes button at the end edge. Each button fades in and out according to its flag in
 * PlayerPanelBottomVO. The extension below builds that VO from PlayerContentVO, and the empty
 * placeholder uses the same minimum height.
 */
package app.player.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.AppAnimatedVisibility
import app.presentation.common.AppButton
import lexeme.example.PlayerContentVO
import lexeme.example.isPlayer

@Composable
fun PlayerPanelBottom(
    vo: PlayerPanelBottomVO,
    onPlaybackSpeedClick: () -> Unit,
    onAddAdditionalLexemesToTrainingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The minimum height stops the panel from collapsing when both buttons are hidden.
    Box(
        modifier.fillMaxWidth().heightIn(min = PlayerDimens.elevation)) {

        AppAnimatedVisibility(vo.isPlaybackSpeedButtonVisible, modifier = Modifier.align(Alignment.CenterStart)) {
            PlayerPlaybackSpeedButton(
                onPlaybackSpeedClick,
                vo.playbackSpeed,
                vo.isPlaybackSpeedButtonVisible
            )
        }

        // Enabled follows visibility, so the button cannot be clicked while it animates out.
        AppAnimatedVisibility(vo.isAddAdditionalLexemesButtonVisible, modifier = Modifier.align(Alignment.CenterEnd)) {
            AppButton(
                stringResource(R.string.screen_player_button_dailyboost),
                enabled = vo.isAddAdditionalLexemesButtonVisible,
                onClick = onAddAdditionalLexemesToTrainingClick, icon = PlayerPanelBottomSingletons.lambda1)
        }
    }
}

@Composable
fun PlayerPanelBottomPlaceholder() {
    Box(Modifier.fillMaxWidth().heightIn(min = PlayerDimens.elevation)) {  }
}

fun PlayerContentVO.toPlayerPanelBottomVO(): PlayerPanelBottomVO {
    // The speed button is shown only when playerPanelState.isPlayer() is true.
    return PlayerPanelBottomVO(this.playerInfo.speed,
        this.playerPanelState.isPlayer(),
        this.isAddAdditionalLexemesButtonVisible)
}
