/*
 * Shows an icon button on a search result that cross-fades from an add icon to a vocab icon once
 * the item is added. The public composable merges the added and already-learned flags into one
 * trigger and hands it to two helpers. When that trigger turns true, each helper briefly pulses a
 * value: one the icon tint, the other the alpha of a radial glow drawn behind the icon. Both
 * helpers use the same timing constant, so the two pulses run in step.
 */
package search.composable

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.theme.AppTheme
import kotlinx.coroutines.delay

private val defaultTint = AppTheme.colors.getBackgroundColor()
private val shadowColor = AppTheme.colors.sliderColorScheme.backgroundBrush
/**
 * Serves as the tween length and, halved, as how long each pulse holds its target: a 500 ms
 * animation with a 250 ms hold.
 */
private const val animationDelayMillis = 500L

@Composable
fun SearchAddVocabIcon(
    added: Boolean,
    alreadyLearned: Boolean = false,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Either flag starts the pulse, but only added decides which icon the Crossfade shows.
    val shouldUseSpecialColor = added || alreadyLearned
    val color = getAnimatedColor(
        shouldUseSpecialColor,
        defaultTint,
        shadowColor,
    )
    // Alpha rests at 0, so the glow is invisible except during a pulse.
    val shadowAlpha = getShadowAlpha(
        shouldUseSpecialColor,
        0f,
        1f,
    )
    // Converted with the current density so the glow keeps its 17 dp radius on every screen.
    val shadowRadius = LocalDensity.current.run { 17.dp.toPx() }

    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Crossfade(
            targetState = added,
            modifier = Modifier.drawBehind {
                // Fades from the shadow colour at the centre to transparent at the radius. Peak
                // alpha is 0.4 times the pulsed alpha, for example 0.4 * 0.5 = 0.2 at the height
                // of a pulse.
                val gradient = Brush.radialGradient(
                    colors = listOf(
                        shadowColor.copy(alpha = .4f * shadowAlpha),
                        Color.Transparent,
                    ),
                    center = center,
                    radius = shadowRadius,
                )
                drawCircle(
                    brush = gradient,
                    radius = shadowRadius,
                    center = center,
                )
            },
            label = "",
        ) { isAdded ->
            if (isAdded) {
                vocabIcon(tint = color)
            } else {
                addIcon(tint = color)
            }
        }
    }
}

@Composable
private fun addIcon(
    tint: Color,
) {
    // Shown while the item is not added, with a content description read from resources.
    Icon(
        painterResource(R.drawable.add_24),
        stringResource(R.string.screen_search_button_add_description),
        tint = tint,
    )
}

@Composable
private fun getAnimatedColor(
    added: Boolean,
    defaultColor: Color,
    targetColor: Color,
): Color {
    // Holds the target for the animation. The effect below changes it, and animateColorAsState
    // eases the returned colour toward it.
    val iconTint = remember { mutableStateOf(defaultColor) }
    val animatedTint by animateColorAsState(
        targetValue = iconTint.value,
        animationSpec = tween(
            durationMillis = animationDelayMillis.toInt(),
            easing = LinearEasing,
        ),
        label = "",
    )
    // Seeded with the first value, so an icon first composed as added does not pulse; only a later
    // false-to-true change does.
    val previousState = remember { mutableStateOf(added) }

    // Runs each time added changes, and a switch to false only records the new value. With a
    // linear 500 ms tween and a 250 ms hold, the colour gets about halfway to the target. The
    // reset then starts a fresh 500 ms animation back to the default.
    LaunchedEffect(added) {
        // Briefly pulse to the target color when switching into the added state
        if (previousState.value != added && added) {
            iconTint.value = targetColor
            delay(animationDelayMillis / 2)
            iconTint.value = defaultColor
        }
        previousState.value = added
    }

    return animatedTint
}

@Composable
private fun getShadowAlpha(
    added: Boolean,
    defaultAlpha: Float,
    targetOffset: Float,
): Float {
    // Same pulse as getAnimatedColor, applied to a float. Starting from 0, the alpha rises to
    // about 0.5 after 250 ms, then falls back to 0 over 500 ms.
    val shadowAlpha = remember { mutableFloatStateOf(defaultAlpha) }
    val animatedShadowAlpha by animateFloatAsState(
        targetValue = shadowAlpha.floatValue,
        animationSpec = tween(
            durationMillis = animationDelayMillis.toInt(),
            easing = LinearEasing,
        ),
        label = "",
    )
    val previousState = remember { mutableStateOf(added) }

    LaunchedEffect(added) {
        // Briefly pulse to the target alpha when switching into the added state
        if (previousState.value != added && added) {
            shadowAlpha.floatValue = targetOffset
            delay(animationDelayMillis / 2)
            shadowAlpha.floatValue = defaultAlpha
        }
        previousState.value = added
    }

    return animatedShadowAlpha
}

@Composable
private fun vocabIcon(
    tint: Color,
) {
    // Shown once added, with its own content description string.
    Icon(
        painterResource(R.drawable.vocab_24),
        stringResource(R.string.screen_search_button_add_description_already),
        modifier = Modifier,
        tint = tint,
    )
}
