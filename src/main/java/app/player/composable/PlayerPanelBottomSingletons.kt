/*
 * Two composable lambdas, each held once as a JVM static field of this object. The first draws the
 * add_five_18 icon tinted with whatever ColorFilter it is given. The second renders
 * PlayerPanelBottom with fixed values.
 */
package app.player.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.zalnetor.avt.R
import player.Player2.PlaybackSpeed

object PlayerPanelBottomSingletons {
  @JvmField
  val lambda1: @Composable ((ColorFilter) -> Unit) = @Composable { colorFilter ->
    Image(
      painter = painterResource(id = R.drawable.add_five_18),
      contentDescription = "",
      colorFilter = colorFilter,
    )
  }

  @JvmField
  val lambda2: @Composable (ColumnScope.() -> Unit) = @Composable {
    // The panel gets playback speed 1.0, both optional buttons turned on and click handlers that
    // do nothing.
    PlayerPanelBottom(
      vo = PlayerPanelBottomVO(
        playbackSpeed = PlaybackSpeed.SPEED_1_0,
        isPlaybackSpeedButtonVisible = true,
        isAddAdditionalLexemesButtonVisible = true,
      ),
      onPlaybackSpeedClick = {},
      onAddAdditionalLexemesToTrainingClick = {},
    )
  }
}
