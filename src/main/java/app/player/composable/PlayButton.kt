/*
 * Draws a 120dp circular player button: a filled disc, a ring showing playback progress, and an
 * icon for the loading, repeat, playing, add or play state. PlayButton reads the position callback
 * in PlayButtonVO every 100 ms and stores the value in local state. getSweepAngle turns that value
 * into the ring's sweep angle. getIconResource and getContentDescription pick the icon and its
 * label by the same priority order. toPlayButtonVO builds the VO from the panel controls state.
 */
package app.player.composable

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppLoadingImage
import app.theme.AppTheme
import kotlinx.coroutines.delay

@Composable
fun PlayButton(
    vo: PlayButtonVO,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the ring's sweep angle in degrees. Each write from the polling loop below makes the
    // Canvas redraw.
    val progress = remember { mutableFloatStateOf(0f) }

    // The position comes as a callback, not as observable state, so it is sampled every 100 ms.
    // Keying on the duration restarts the loop when a new track length arrives. The loop ends when
    // its coroutine is cancelled at the delay as the button leaves composition.
    LaunchedEffect(vo.currentTrackDurationMs) {
        while (true) {
            progress.value = getSweepAngle(vo)
            delay(timeMillis = 100)
        }
    }

    val buttonColors = AppTheme.colors.buttonColors()
    val foregroundColor = buttonColors.contentColor(enabled = vo.enabled)
    val backgroundColor = buttonColors.backgroundColor(enabled = vo.enabled)
    val contentDescription = getContentDescription(vo)
    val iconResource = getIconResource(vo)

    // Targets 0.78 while playing and 1 otherwise. The 0 target while waiting is never read,
    // because buttonScale switches to the pulse in that state.
    val alpha = animateFloatAsState(
        targetValue = when {
            vo.isWaitingForPress -> 0f
            vo.isPlaying -> 0.78f
            else -> 1f
        },
        animationSpec = tween(300),
    )

    val transition = rememberInfiniteTransition(label = "Play button infinite transition")
    // Pulses between 1 and 1.2, taking 4 seconds each way and reversing forever.
    val scale = transition.animateFloat(
        initialValue = 1f,
        targetValue = 1.2f,
        animationSpec = infiniteRepeatable(tween(4000, easing = LinearOutSlowInEasing), RepeatMode.Reverse),
        label = "Play button animation scale"
    )

    // Pulsing scale while waiting for a press, otherwise the animated state scale
    val buttonScale = if (vo.isWaitingForPress) scale.value else alpha.value

    Box(
        modifier = modifier
            .size(120.dp)
            .clip(CircleShape)
            .clickable(enabled = vo.enabled, onClick = onClick)
            .graphicsLayer {
                with(buttonScale) {
                    scaleX = this
                    scaleY = this
                }
            },
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Uses fixed dp values that match the 120dp box, not the canvas size.
            val size = 120.dp.toPx()
            val baseSize = 100.dp.toPx()
            val strokeWidth = 3.dp.toPx()

            drawCircle(
                color = backgroundColor.value,
                radius = baseSize / 2,
                center = Offset(size / 2, size / 2),
            )

            // Starts at 12 o'clock (-90°) and sweeps clockwise. The arc's rect is inset by half
            // the stroke so the stroke's outer edge meets the disc edge. With a 3dp stroke,
            // topLeft is (120-100+3)/2 = 11.5dp and the side is 97dp, so the stroke spans 10dp to
            // 110dp. The colour is the content colour at half its own alpha.
            drawArc(
                color = foregroundColor.value.copy(alpha = 0.5f * foregroundColor.value.alpha),
                startAngle = -90f,
                sweepAngle = progress.value,
                useCenter = false,
                topLeft = Offset(
                    x = (size - baseSize + strokeWidth) / 2,
                    y = (size - baseSize + strokeWidth) / 2
                ),
                size = Size(baseSize - strokeWidth, baseSize - strokeWidth),
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            )
        }

        val modifierModifier = Modifier
            .align(Alignment.Center)
            .size(50.dp)

        // While loading, the loading image replaces the icon, tinted with the same content colour
        // and placed in the same centred 50dp slot.
        if (vo.isLoading)
            AppLoadingImage(ColorFilter.tint(foregroundColor.value), modifierModifier)
        else
            Icon(
                painter = painterResource(iconResource),
                contentDescription = contentDescription,
                modifier = modifierModifier,
                tint = foregroundColor.value,
            )
    }
}

/**
 * Maps the position to degrees: 30000 ms of 120000 ms gives 90°. A duration of 1 ms or less gives
 * 0, which avoids a division by zero. The result is not clamped to 360.
 */
fun getSweepAngle(vo: PlayButtonVO) = when {
    vo.currentTrackDurationMs <= 1 -> 0f
    else -> 360 * (vo.currentTrackPositionMs().toFloat() / vo.currentTrackDurationMs)
}

@Composable
private fun getContentDescription(vo: PlayButtonVO) = when {
    // Checked in the same order as the icon. Loading gives an empty description, and the
    // add-lexemes state falls through to the play label.
    vo.isLoading -> ""
    vo.isRepeat -> stringResource(R.string.screen_player_button_repeat)
    vo.isPlaying -> stringResource(R.string.screen_player_button_pause)
    else -> stringResource(R.string.screen_player_button_play)
}

@DrawableRes
@Composable
private fun getIconResource(vo: PlayButtonVO) = when {
    // The first match wins, so loading beats repeat, and repeat beats pause. The plus icon shows
    // only when the button is neither loading, repeating nor playing.
    vo.isLoading -> R.drawable.player_loading
    vo.isRepeat -> R.drawable.player_repeat
    vo.isPlaying -> R.drawable.player_pause
    vo.isAddLexemes -> R.drawable.plus
    else -> R.drawable.player_play
}

/**
 * Copies the panel flags one to one, except that isPlayEnabled becomes enabled. The position
 * callback is passed through without being called.
 */
fun PlayerPanelControlsVO.toPlayButtonVO() = PlayButtonVO(
    isPlaying = isPlaying,
    isRepeat = isRepeat,
    isLoading = isLoading,
    isAddLexemes = isAddLexemes,
    isWaitingForPress = isWaitingForPress,
    enabled = isPlayEnabled,
    currentTrackDurationMs = currentTrackDurationMs,
    currentTrackPositionMs = currentTrackPositionMs,
)
