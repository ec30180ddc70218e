package app.presentation.common

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import kotlinx.coroutines.launch

/**
 * A composable that implements a flip card animation, showing either a front or back side of content.
 *
 * This component animates a 180-degree rotation between two sides of content, creating a card-flip effect.
 * It provides smooth animations and click-to-flip behavior.
 *
 * @param frontSide The composable content to display when the card is in the front position
 * @param backSide The composable content to display when the card is flipped to the back position
 * @param flipped Current state of the card flip (false for front side, true for back side)
 * @param onFlip Callback invoked after the flip animation completes
 * @param modifier Modifier to be applied to the card container
 * @param animate Whether to enable flip animation (true for animated flips, false for instant toggle)
 */

@Composable
fun AppFlipCard(
    frontSide: @Composable (Modifier) -> Unit,
    backSide: @Composable (Modifier) -> Unit,
    flipped: Boolean,
    onFlip: () -> Unit,
    modifier: Modifier = Modifier,
    animate: Boolean = false
) {
    // Animation specification
    val spec = tween<Float>(durationMillis = 300, easing = CubicBezierEasing(0.4f, 0.0f, 0.8f, 0.8f))
    val interactionSource = remember { MutableInteractionSource() }
    val coroutineScope = rememberCoroutineScope()

    // State variables
    val rotationState = remember(flipped) { mutableStateOf(if (flipped) 180f else 0f) }
    var rotation by rotationState
    val isFlippedState = remember { mutableStateOf(flipped) }
    var isFlipped by isFlippedState

    // Wrapper function to handle card flip
    val doFlip = {
        coroutineScope.launch {
            animate(
                initialValue = if (flipped) 180f else 0f,
                targetValue = if (flipped) 0f else 180f,
                animationSpec = spec,
                block = { v, _ -> rotation = v },
            )
            // onFlip fires only after the rotation finishes, so the parent changes flipped once
            // the motion is over.
            isFlipped = !flipped
            onFlip()
        }
    }

    // For externally controlled animation updates; the state holders themselves are the effect keys
    LaunchedEffect(animate, isFlippedState, flipped, spec, rotationState) {
        // Runs only when animation is enabled and flipped differs from the last value seen.
        // Recording it first stops a relaunch from replaying the same flip.
        if (animate && isFlipped != flipped) {
            isFlipped = flipped
            animate(
                initialValue = if (flipped) 0f else 180f,
                targetValue = if (flipped) 180f else 0f,
                animationSpec = spec,
                block = { v, _ -> rotation = v },
            )
        }
    }

    Box(modifier = modifier) {
        // The click and rotation modifier goes to whichever side is drawn. No ripple is shown.
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { doFlip() },
        ).graphicsLayer {
            rotationY = rotation
            // Scaling by density keeps the same perspective depth on screens of any density.
            cameraDistance = 8 * density
        }.let {
            // Past 90 degrees the front faces away from the viewer, so the back side is drawn
            // instead.
            if (rotation < 90) {
                frontSide(it)
            } else {
                // The back gets an extra 180-degree turn so its content reads the right way round
                // rather than mirrored.
                backSide(it.graphicsLayer { rotationY = 180f })
            }
        }
    }
}
