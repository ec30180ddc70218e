/*
 * Draws a learning progress bar on a Compose Canvas with eleven steps, 0 to 10. A rounded track is
 * drawn first, then thin marks at the inner step positions, then a fill whose width comes from
 * stepFractions. The input step is clamped and looked up in the map. The fill width animates
 * linearly over 300 ms, and its color changes to completeColor only at step 10. The gaps between
 * steps widen toward the end: step 1 fills 0.02 of the width, while step 9 to step 10 adds about
 * 0.21.
 */
package app.lexeme.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * These top-level colors are read once, when the file's values are first initialized, not on each
 * recomposition.
 */
private val inProgressColor = AppTheme.colors.run {
    accent.main
}

/**
 * Used for the filled bar at step 10 and also for every step mark.
 */
private val completeColor = AppTheme.colors.run {
    accent.dark
}

private val trackColor = AppTheme.colors.run {
    neutral.light
}

// Filled fraction of the bar for each progress step (0..10)
private val stepFractions = mapOf(
    0 to 0f,
    1 to 0.02f,
    2 to 0.047f,
    3 to 0.08345f,
    4 to 0.1326575f,
    5 to 0.19908762f,
    6 to 0.2887683f,
    7 to 0.4098372f,
    8 to 0.5732802f,
    9 to 0.79392827f,
    10 to 1f,
)

@Composable
fun LexemeLearningProgressBar(progress: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Out-of-range input is clamped, so -3 becomes 0 and 14 becomes 10. Every key from 0 to 10
        // exists in stepFractions, so the !! lookup below cannot fail.
        val currentProgress = progress.coerceIn(0, 10)

        // barHeight sets both the Canvas height and the height of each step mark.
        val barHeight = 7.dp
        val segmentHeight = 1.dp

        // The fill slides from the old fraction to the new one. For example, moving from step 4 to
        // step 5 goes from 0.1326575 to 0.19908762 of the width over 300 ms.
        val animatedProgress by animateFloatAsState(
            targetValue = stepFractions[currentProgress]!!,
            animationSpec = tween(durationMillis = 300, easing = LinearEasing),
            label = ""
        )

        val barColor by animateColorAsState(
            targetValue = if (currentProgress >= 10) completeColor else inProgressColor,
            animationSpec = tween(durationMillis = 300),
        )

        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(barHeight)
        ) {
            // These are pixel sizes: the width comes from fillMaxWidth and the height from
            // barHeight.
            val barW = size.width
            val barH = size.height

            // The track is drawn first so that the marks and the fill paint over it. The corner
            // radius of 30 is in pixels, not dp.
            drawRoundRect(
                color = trackColor,
                topLeft = Offset(0f, 0f),
                size = Size(barW, barH),
                cornerRadius = CornerRadius(30f)
            )

            // Marks go only at the inner steps 1 to 9, never at the ends. On a 500 px bar, step 5
            // sits at 0.19908762 × 500 ≈ 99.5 px. The marks are drawn before the fill, so the fill
            // covers the marks it reaches.
            for (i in 1..9) {
                val x = stepFractions[i]!! * barW
                drawRect(
                    color = completeColor,
                    topLeft = Offset(x, 0f),
                    size = Size(segmentHeight.toPx(), barHeight.toPx())
                )
            }

            if (currentProgress > 0) {
                // The path is filled, not used as a clip. The left corners are always rounded. The
                // right corners are rounded only at step 10, so a partial fill ends square. The
                // corner choice follows currentProgress at once while the width is still
                // animating.
                val clipPath = Path().apply {
                    addRoundRect(
                        RoundRect(
                            rect = Rect(
                                offset = Offset.Zero,
                                size = Size(barW * animatedProgress, barH)
                            ),
                            topLeft = CornerRadius(30f, 30f),
                            topRight = if (currentProgress >= 10) CornerRadius(30f, 30f) else CornerRadius(0f, 0f),
                            bottomRight = if (currentProgress >= 10) CornerRadius(30f, 30f) else CornerRadius(0f, 0f),
                            bottomLeft = CornerRadius(30f, 30f),
                        )
                    )
                }
                drawPath(
                    path = clipPath,
                    color = barColor,
                )
            }
        }
    }
}
