/*
 * Keeps composable lambdas in one shared object so callers reuse a single instance: the first
 * draws the speed icon with a given color filter, the second renders the button preview.
 */
package app.player.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

public object PlayerPlaybackSpeedButtonSingletons {
  /**
   * Mutable and exposed as a plain Java field, so any reassignment changes what every later call
   * to getLambda1 returns.
   */
  @JvmField
  public var lambda1: @Composable (ColorFilter) -> Unit =
      { colorFilter ->
        PlayerPlaybackSpeedButtonIcon.renderSpeedIcon(colorFilter)
      }

  @JvmField
  public var lambda2: @Composable ColumnScope.() -> Unit =
      {
        PlayerPlaybackSpeedButtonPreview.renderPreview(this)
      }

  /**
   * Returns whatever the field holds at call time, not a new lambda.
   */
  public fun getLambda1(): @Composable (ColorFilter) -> Unit = lambda1
}
