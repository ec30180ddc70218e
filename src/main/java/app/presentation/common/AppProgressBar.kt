/*
 * Draws a 2 dp horizontal bar: a rounded track with a rounded fill whose width is the clamped
 * progress divided by max, times the full width. A change of max cross-fades the whole bar. A
 * change of progress animates the fill over 500 ms, and the fill color fades to the success color
 * once progress reaches max.
 */
package app.presentation.common

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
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
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Crossfade is keyed on max, so a new max fades in a fresh bar instead of sliding the existing
 * fill.
 */
@Composable
fun AppProgressBar(
    progress: Int,
    max: Int,
    modifier: Modifier = Modifier
) = Crossfade(targetState = max) { maxState ->
    AppProgressBarInternal(progress = progress, max = maxState, modifier = modifier)
}

@Composable
private fun AppProgressBarInternal(
    progress: Int,
    max: Int,
    modifier: Modifier = Modifier
) {
    // Clamps progress into 0..max, so with max 10, progress 12 draws as 10 and -3 draws as 0.
    val safeProgressDraw = progress.coerceAtLeast(0).coerceAtMost(max)
    val animatedProgressDraw by animateFloatAsState(
        targetValue = safeProgressDraw.toFloat(),
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
    )
    // Compares the clamped value, so the success color appears only at max itself; with max 10, a
    // progress of 7 keeps the progress color.
    val progressRedrawColor =
        if (safeProgressDraw.toFloat() >= max) AppTheme.colors.progressBar.success else AppTheme.colors.progressBar.progress
    val animatedProgressColor by animateColorAsState(
        targetValue = progressRedrawColor,
        animationSpec = tween(durationMillis = 300)
    )

    val trackColor = AppTheme.colors.surface.track

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
        ) {
            // Background track
            drawRoundRect(
                color = trackColor,
                topLeft = Offset.Zero,
                size = size,
                cornerRadius = CornerRadius(30f)
            )

            // Foreground progress
            val progressWidth = size.width / max * animatedProgressDraw
            // With a width of 300 px, max 10 and an animated value of 4, the fill is 300 / 10 * 4
            // = 120 px; at zero the fill is skipped and only the track is drawn.
            if (progressWidth > 0) {
                drawRoundRect(
                    color = animatedProgressColor,
                    topLeft = Offset.Zero,
                    size = androidx.compose.ui.geometry.Size(progressWidth, size.height),
                    cornerRadius = CornerRadius(30f)
                )
            }
        }
    }
}
