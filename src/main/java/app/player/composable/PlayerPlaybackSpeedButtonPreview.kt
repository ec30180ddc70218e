/*
 * Renders two playback speed buttons for design-time preview, both enabled at speed 1.0 and
 * differing only in which empty click action object they receive, so tapping either does nothing.
 */
package app.player.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import player.Player2

internal object PlayerPlaybackSpeedButtonPreview {
  // Preview content, rendered inside the preview screen's column scope.
  @Composable
  internal fun renderPreview(previewScreenScope: ColumnScope) {
    PlayerPlaybackSpeedButton(
      onPlaybackSpeedClick = PreviewNoOpActionOne,
      playbackSpeed = Player2.PlaybackSpeed.SPEED_1_0,
      enabled = true,
    )
    PlayerPlaybackSpeedButton(
      onPlaybackSpeedClick = PreviewNoOpActionTwo,
      playbackSpeed = Player2.PlaybackSpeed.SPEED_1_0,
      enabled = true,
    )
  }
}
