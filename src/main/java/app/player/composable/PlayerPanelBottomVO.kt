/*
 * Carries what the bottom panel needs: the current playback speed and whether each of its two
 * buttons is visible. DEFAULT pairs speed 1.0 with both buttons hidden.
 */
package app.player.composable

import player.Player2.PlaybackSpeed

data class PlayerPanelBottomVO(
    val playbackSpeed: PlaybackSpeed,
    val isPlaybackSpeedButtonVisible: Boolean,
    val isAddAdditionalLexemesButtonVisible: Boolean
) {
    companion object {
        private val DEFAULT = PlayerPanelBottomVO(
            PlaybackSpeed.SPEED_1_0,
            isPlaybackSpeedButtonVisible = false, isAddAdditionalLexemesButtonVisible = false
        )
    }
}
