/*
 * Paints a diagonal light band that sweeps across a shaped area on a timed loop, over the
 * element's own drawing. An infinite transition moves a progress value from -2 to 2 through
 * keyframes. The draw step turns that value into the ends of a clamped gradient and fills the
 * shape's outline with it. When disabled, the modifier adds nothing and no animation is created.
 */
package app.presentation.common

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.theme.AppTheme

fun Modifier.withShimmerEffect(
    enabled: Boolean = true,
    delayMillis: Int = 0,
    sweepMillis: Int = 1000,
    repeatDelayMillis: Int = 30000,
    shape: Shape
): Modifier =
    composed {
        if (!enabled) {
            // Returns the receiver of composed, so nothing is added, no transition starts and no
            // shimmer is drawn.
            this
        } else {
            val transition = rememberInfiniteTransition(label = "shimmer")

            // The band sits at progress times the longer side, so at -2 and 2 it lies fully off the
            // shape. With longer side 100 and progress 1, it spans (70,70) to (100,100), a diagonal.
            val progress by transition.animateFloat(
                initialValue = -2f,
                targetValue = 2f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        // One cycle covers delay, sweep and hold, so with the defaults it lasts
                        // 31000 ms, and only 1000 ms of that moves the band. Restart replays the
                        // delay at every cycle, not just the first.
                        durationMillis = delayMillis + sweepMillis + repeatDelayMillis
                        -2f at 0        // start
                        -2f at delayMillis                   // hidden during delay
                        2f at delayMillis + sweepMillis      // finish sweep
                        2f at delayMillis + sweepMillis + repeatDelayMillis // idle hold
                    },
                    repeatMode = RepeatMode.Restart
                ),
                label = "shimmer"
            )

            this.drawWithContent {
                // Draw normal content first
                drawContent()

                // Clip shimmer strictly to shape bounds
                val clipPath = Path().apply {
                    // The outline is rebuilt for the current size on each draw, and left-to-right
                    // is fixed, so direction-dependent shapes are always laid out as LTR.
                    val outline = shape.createOutline(size, LayoutDirection.Ltr, Density(density))
                    addOutline(outline)
                }

                val longerSide = maxOf(size.width, size.height)
                // Deriving the band from the longer side for both axes keeps the gradient at 45
                // degrees on non-square shapes.
                val shimmerHeight = longerSide * 0.3f
                val start = longerSide * progress - shimmerHeight
                val end = longerSide * progress

                // Clamp stretches the transparent end colours past start and end, so only the band
                // between them is tinted, with the theme's primary background colour at half
                // alpha.
                val brush = Brush.linearGradient(
                    colors = listOf(
                        Color.Transparent,
                        AppTheme.colors.background.primary.copy(alpha = 0.5f),
                        Color.Transparent
                    ),
                    start = Offset(start, start),
                    end = Offset(end, end),
                    tileMode = TileMode.Clamp
                )

                // Only draw shimmer inside shape
                drawPath(
                    path = clipPath,
                    brush = brush
                )
            }
        }
    }
