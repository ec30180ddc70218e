/*
 * Wraps Compose AnimatedVisibility with fade transitions whose enter and exit durations are set
 * separately. When withScale is true it also adds a scale animation that uses the same duration as
 * the matching fade.
 */
package app.presentation.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppAnimatedVisibility(
    visible: Boolean,
    enterDurationMillis: Int = 600,
    exitDurationMillis: Int = 300,
    withScale: Boolean = false,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val enterTransition = fadeIn(animationSpec = tween(durationMillis = enterDurationMillis))
    val exitTransition = fadeOut(animationSpec = tween(durationMillis = exitDurationMillis))

    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = if (withScale) {
            // Combining with + runs fade and scale at the same time, so with the defaults the
            // content fades and scales in over 600 ms and out over 300 ms.
            enterTransition + scaleIn(animationSpec = tween(durationMillis = enterDurationMillis))
        } else enterTransition,
        exit = if (withScale) {
            exitTransition + scaleOut(animationSpec = tween(durationMillis = exitDurationMillis))
        } else exitTransition
    ) {
        content()
    }
}
