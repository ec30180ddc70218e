/*
 * Plays a single diagonal shimmer sweep behind a button. A float offset is animated once, with
 * linear easing after delayMillis, from minus to plus 200dp in pixels. Each frame rebuilds a
 * gradient at the current offset and paints it under the button content.
 */
package app.presentation.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun AppButtonShimmerEffect(
  delayMillis: Int = 0,
  durationMillis: Int = 600,
  button: @Composable BoxScope.() -> Unit,
) {
  // Both sizes come from the current density. At density 2 the sweep runs from -400px to 400px,
  // and the band spans 200px on each axis.
  val shimmerHeightPx = LocalDensity.current.run { (200.dp).toPx() }
  val shimmerHeightMinPx = LocalDensity.current.run { (100.dp).toPx() }

  // The offset starts at the negative end, so the first frame puts the whole band above and to the
  // left of the origin. The LaunchedEffect below moves the target only once per entry into
  // composition.
  var offsetState by remember { mutableFloatStateOf(-shimmerHeightPx) }
  val offsetAnimate = animateFloatAsState(
    targetValue = offsetState,
    animationSpec = tween(
      durationMillis = durationMillis,
      delayMillis = delayMillis,
      easing = LinearEasing,
    ),
    label = ""
  )

  // Moving the target once starts the sweep from -shimmerHeightPx to shimmerHeightPx
  LaunchedEffect(Unit) {
    offsetState = shimmerHeightPx
  }

  val offsetValue = offsetAnimate.value

  // Start and end move together along the diagonal. Clamp carries the transparent end colours past
  // both ends, so only the 100dp stretch shows orange. Halfway through the sweep, offset 0 places
  // the band between (0,0) and (100dp,100dp).
  val brush = Brush.linearGradient(
    colors = listOf(
      Color.Transparent,
      AppTheme.colors.orange.orange02100.copy(alpha = .5f),
      Color.Transparent
    ),
    start = Offset(offsetValue, offsetValue),
    end = Offset(offsetValue + shimmerHeightMinPx, offsetValue + shimmerHeightMinPx),
    tileMode = TileMode.Clamp
  )
  Box(
    contentAlignment = Alignment.Center,
    modifier = Modifier
      .wrapContentSize()
  ) {
    // This box fills the outer box, which is sized by the button, and is inset 2dp top and bottom
    // in the button shape. It is drawn before button(), so the button paints over it.
    Box(
      modifier = Modifier
        .matchParentSize()
        .padding(vertical = 2.dp)
        .background(brush = brush, shape = AppTheme.shapes.button)
    )
    button()
  }
}
