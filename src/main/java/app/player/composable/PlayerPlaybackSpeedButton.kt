/*
 * Shows the current playback speed as an AppButton label and passes clicks to the caller.
 * formatSpeed builds the label, showing normal speed as a bare "1×".
 */
package app.player.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.presentation.common.AppButton
import player.Player2.PlaybackSpeed

@Composable
fun PlayerPlaybackSpeedButton(
    onPlaybackSpeedClick: () -> Unit,
    playbackSpeed: PlaybackSpeed,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    AppButton(
        modifier = modifier,
        enabled = enabled,
        text = playbackSpeed.formatSpeed(),
        onClick = onPlaybackSpeedClick
    ) {}
}

fun PlaybackSpeed.formatSpeed(): String =
    if (this == PlaybackSpeed.SPEED_1_0) {
        "1×"
    } else {
        // Speeds other than SPEED_1_0 keep one decimal place, so a value of 1.5 gives "1.5×".
        val s = value
        "${String.format("%.1f", s)}×"
    }
