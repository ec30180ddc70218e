/*
 * Renders a training-completion streak as a row of seven fire icons that light up one after
 * another, followed by a "+N" label for any streak beyond seven. TrainingCompletedStreak owns one
 * counter, which a coroutine raises by one every 500 ms up to min(streak, 8). Each FireIcon works
 * out whether it is lit from that counter, and the icons change color together once the counter
 * passes seven. FireIcon and StreakText each pair a remembered target with animate*AsState and
 * pulse their scale to 1.1 for 300 ms inside a LaunchedEffect.
 */
package presentation.trainingcompleted.composable

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.theme.AppTheme
import kotlinx.coroutines.delay

@Composable
private fun FireIcon(
    iconIndex: Int,
    writeMode: Boolean,
    isAnimated: Boolean
) {
    // Scale target; the effect below raises it to 1.1 and then back to 1, so the tween plays a 300
    // ms grow followed by a 300 ms shrink.
    var targetValue by remember{ mutableStateOf(1f) }
    val animatedScale by animateFloatAsState(
        targetValue = targetValue,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing
        ),
        label = ""
    )

    // Lit color: primary while the counter is at or below seven, and error once it has passed
    // seven.
    var color = if (isAnimated) {
            AppTheme.colors.base.error
        } else {
            AppTheme.colors.base.primary
        }
    val startColor = AppTheme.colors.icon.inactive
    // Remembered, so the icon stays tinted with the inactive color until writeMode is first true;
    // nothing here sets it back to inactive.
    var fireColorState by remember { mutableStateOf(startColor) }
    val animatedFireColor by animateColorAsState(
        targetValue = fireColorState,
        animationSpec = tween(
            durationMillis = 600,
            easing = LinearEasing
        ),
        label = ""
    )

    // Keyed on both flags, so it runs when the icon lights and again when isAnimated flips at step
    // eight, which gives every lit icon a second pulse and a fade to the error color.
    LaunchedEffect(writeMode, isAnimated) {
        if (writeMode) {
            fireColorState = color
            targetValue = 1.1f
            delay(300)
            targetValue = 1f
        }
    }
    Image(
        painter = painterResource(id= R.drawable.fire),
        contentDescription = stringResource(id = R.string.screen_trainingcompleted_streak_icon_description),
        modifier = Modifier
            .padding(4.dp)
            .scale(animatedScale),
        colorFilter = ColorFilter.tint(animatedFireColor)
    )
}

@Composable
private fun StreakText(additionalScore: Int) {
    var targetValue by remember{ mutableStateOf(1f) }
    val animatedScale by animateFloatAsState(
        targetValue = targetValue,
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing
        ),
        label = ""
    )

    // Starts at Color.Unspecified and is moved to the error color as soon as the text enters
    // composition.
    val startColor = Color.Unspecified
    var colorState by remember { mutableStateOf(startColor) }
    val animatedColor by animateColorAsState(
        targetValue = colorState,
        animationSpec = tween(
            durationMillis = 600,
            easing = LinearEasing
        ),
        label = ""
    )
    val targetColor = AppTheme.colors.base.error

    // Keyed on Unit, so the pulse runs once each time the text enters composition, which happens
    // only after the counter exceeds seven.
    LaunchedEffect(Unit) {
        colorState = targetColor
        targetValue = 1.1f
        delay(300)
        targetValue = 1f
    }

    // Shows the part of the streak that the seven icons cannot hold; for example, streak 10 gives
    // "  +3".
    Text(
        text = "  +$additionalScore",
        color = animatedColor,
        style = AppTheme.typography.headline.large,
        modifier = Modifier
            .scale(animatedScale)
            .wrapContentWidth()
            .wrapContentHeight()
    )
}

@Composable
fun TrainingCompletedStreak(
    streak: Int,
    modifier: Modifier = Modifier
) {
    // fillMaxWidth followed by wrapContentWidth makes the row measure only its content and centers
    // it horizontally within the full available width.
    Row(
        modifier = modifier.fillMaxWidth().wrapContentWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Number of steps the loop below has reached; it starts at 0, so every icon begins
        // inactive.
        var worModeOnAnimation by remember { mutableStateOf(0) }

        // lights up the icons one by one, at most eight steps
        LaunchedEffect(streak) {
            // For a streak of 0 or less the range is empty and nothing lights. For streak 3, icons
            // 1 to 3 light at 0.5, 1.0 and 1.5 s. For streak 10, the eighth step at 4 s recolors
            // all icons and shows the text.
            for (i in 1..minOf(streak, 8)) {
                delay(500)
                worModeOnAnimation = i
            }
        }
        // True only after the eighth step, which only a streak above seven reaches.
        val isMoreThan7 = worModeOnAnimation > 7
        // initial view
        FireIcon(iconIndex = 1,  writeMode = worModeOnAnimation >= 1, isAnimated = isMoreThan7)
        FireIcon(iconIndex = 2,  writeMode = worModeOnAnimation >= 2,isAnimated = isMoreThan7)
        FireIcon(iconIndex = 3,  writeMode = worModeOnAnimation >= 3,isAnimated = isMoreThan7)
        FireIcon(iconIndex = 4,  writeMode = worModeOnAnimation >= 4,isAnimated = isMoreThan7)
        FireIcon(iconIndex = 5,  writeMode = worModeOnAnimation >= 5,isAnimated = isMoreThan7)
        FireIcon(iconIndex = 6,  writeMode = worModeOnAnimation >= 6,isAnimated = isMoreThan7)
        FireIcon(iconIndex = 7,  writeMode = worModeOnAnimation >= 7,isAnimated = isMoreThan7)

        // streak beyond seven icons shown as animated text
        Box(
            modifier = Modifier.animateContentSize()
        ) {
            // Uses the same threshold as isMoreThan7, so the text appears in the same
            // recomposition that recolors the icons, and animateContentSize grows the box to fit
            // it.
            if (worModeOnAnimation > 7) {
                StreakText(additionalScore = streak - 7)
            }
        }
    }
}
