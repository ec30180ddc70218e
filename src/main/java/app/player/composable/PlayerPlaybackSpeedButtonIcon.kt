/*
 * Draws the speed drawable as an image, tinted by the color filter the caller passes, with a
 * string resource as its description; it adds no size, padding or click handling.
 */
package app.player.composable

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R

internal object PlayerPlaybackSpeedButtonIcon {
  @Composable
  internal fun renderSpeedIcon(colorFilter: ColorFilter) {
    Image(
      painter = painterResource(R.drawable.speed),
      contentDescription = stringResource(R.string.button_back_description),
      colorFilter = colorFilter,
    )
  }
}
