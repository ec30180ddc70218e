/*
 * Draws a full-screen background image with a colour tint and a fade at the bottom, then places
 * content over it. It also publishes whether that background is dark through a composition local.
 * AppBackground drives both the tint and the image's source offset from a single alpha value.
 * WithLocalDarkBackground scopes the dark flag that descendants read from LocalDarkBackground,
 * which is true wherever no provider sits above.
 */
package app.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.IntOffset
import app.theme.AppTheme
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Exposed as a static field for Java callers; getLocalDarkBackground returns the same object.
 */
@JvmField
val LocalDarkBackground = compositionLocalOf { true }

fun getLocalDarkBackground() = LocalDarkBackground

@Composable
fun WithLocalDarkBackground(
    dark: Boolean,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalDarkBackground provides dark
    ) {
        content()
    }
}

@Composable
fun AppBackground(
    hazeState: HazeState,
    backgroundData: BackgroundData = BackgroundData.background3,
    alpha: Float = 0f,
    content: @Composable () -> Unit,
) {
    // The clamp keeps the tint fraction within 0..1 and the image offset within 0..200.
    val colorAlpha = alpha.coerceIn(-1f, 1f)
    val color by remember(colorAlpha, backgroundData) {
        derivedStateOf {
            // The sign of alpha is dropped here, so -0.4 and 0.4 give the same tint, 40% of the
            // way from startColor to endColor.
            lerp(backgroundData.startColor, backgroundData.endColor, abs(colorAlpha))
        }
    }
    // Maps alpha -1..1 onto 0..200. For example, alpha 0 gives 100 and alpha -0.25 gives 75.
    val alphaPercent by remember(colorAlpha) {
        derivedStateOf {
            (100 * (colorAlpha + 1)).roundToInt()
        }
    }

    // The image is drawn before the overlay box, so the tint, gradient and content sit on top of
    // it. Only the image is registered with the shared HazeState, so haze effects using that state
    // sample the picture itself.
    Box(Modifier.fillMaxSize()) {
        // The image is shifted horizontally by the alpha-derived offset
        Image(
            BitmapPainter(
                ImageBitmap.imageResource(backgroundData.imageId),
                IntOffset(alphaPercent, 0)
            ),
            contentDescription = null,
            Modifier
                .hazeSource(hazeState)
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // The solid tint is painted beneath the gradient. The three evenly spaced stops keep the
        // top half clear and fade to the theme's primary background colour at the bottom edge.
        Box(
            Modifier
                .fillMaxSize()
                .background(color)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent,
                            AppTheme.colors.background.primary
                        )
                    )
                ),
            Alignment.TopStart
        ) {
            // Descendants see the chosen background's isDark flag instead of any outer value.
            WithLocalDarkBackground(backgroundData.isDark) {
                content()
            }
        }
    }
}

/**
 * Uses a fresh HazeState with the default background and alpha, so no other composable shares its
 * haze source.
 */
@Composable
fun BackgroundForTests(
    content: @Composable () -> Unit,
) = AppBackground(HazeState(), content = content)
