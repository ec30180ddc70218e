/*
 * Draws an animated figure of five filled ovals, each with a round hole, over a dark radial
 * gradient. CircleAnimated holds eleven float states that one LaunchedEffect drives:
 * startSweepAnimations writes a looping scale and offset into each oval's pair of states, and
 * startGradientAnimation fades the gradient in once. Composition reads the states back and passes
 * them to DrawOval and DrawGradient. The five pairs start a fifth of duration apart, so at any
 * moment each oval is at a different point in its cycle.
 */
package app.player.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Valores inicial/final do scale do sweep
private val startScale = 1.0f
/**
 * Scale runs from 1 down to 0, so each cycle every oval starts at full size and shrinks to nothing
 * about the canvas centre before restarting.
 */
private val endScale = 0.0f

// Valores inicial/final do offset do sweep
private val startOffset = 0.0f
/**
 * The offset rises from 0 to 1 on the same spec as the scale; DrawOval uses it as fill alpha, so
 * an oval grows more opaque as it shrinks.
 */
private val endOffset = 1f

// Extra rotation: none while 1 - slow >= 0.8, otherwise grows with the square of 1 - slow
private fun sweepAngle(slow: Float, sweepParam: Int): Float {
    // Example with sweepParam 2: slow 1 at cycle start gives inv 0 and 0 degrees; slow 0.5 gives
    // 720 * 0.25 = 180 degrees; inv 0.79 gives about 449 degrees, then inv 0.8 drops it back to 0.
    // Before an oval's delay ends its state is 0, so inv is 1 and no rotation is added.
    val inv = 1f - slow
    return if (inv >= 0.8f) 0f else (360 * sweepParam) * inv * inv
}


@Composable
fun CircleAnimated(
    size: Float,
    thickness: Float,
    color: Color,
    duration: Int,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // size and thickness are taken as dp and turned into pixels, which DrawOval and DrawGradient
    // use directly against the canvas size.
    val sizePx = with(density) { size.dp.toPx() }
    val thicknessPx = with(density) { thickness.dp.toPx() }

    // scale1 to scale5 hold each oval's scale and scale6 to scale10 its offset. All start at 0, so
    // an oval is invisible with zero alpha until its delayed animation begins.
    val scale1 = remember { mutableFloatStateOf(0f) }
    val scale2 = remember { mutableFloatStateOf(0f) }
    val scale3 = remember { mutableFloatStateOf(0f) }
    val scale4 = remember { mutableFloatStateOf(0f) }
    val scale5 = remember { mutableFloatStateOf(0f) }
    val scale6 = remember { mutableFloatStateOf(0f) }
    val scale7 = remember { mutableFloatStateOf(0f) }
    val scale8 = remember { mutableFloatStateOf(0f) }
    val scale9 = remember { mutableFloatStateOf(0f) }
    val scale10 = remember { mutableFloatStateOf(0f) }
    val scaleGradientAlpha = remember { mutableFloatStateOf(0f) }
    // Integer division before widening: duration 1000 gives delays of 0, 200, 400, 600 and 800 ms;
    // any duration below 5 gives 0, so all ovals start together.
    val tempoD = (duration/5).toLong()
    val tempoE = tempoD*2
    val tempoF = tempoD*3
    val tempoU = tempoD*4
    // Keyed on Unit, the effect starts once per entry into composition; a later duration change
    // does not restart it, and the coroutines keep the spec and delays they were started with.
    // Leaving composition cancels them.
    LaunchedEffect(Unit) {
        coroutineScope {
            // Ease-in curve: slow at the start of each cycle and fastest near its end, applied
            // alike to scale and offset.
            val easing = CubicBezierEasing(0.42f, 0.00f, 1.00f, 1.00f)
            val spec = infiniteRepeatable<Float>(
                animation = tween(durationMillis = duration, delayMillis = 0, easing = easing),
                repeatMode = RepeatMode.Restart
            )

            // Each call pairs one scale state with one offset state; both coroutines wait the same
            // delay, so the two values of a pair advance together.
            startSweepAnimations(this, 0L, spec, spec,
                { setSweep9(scale1, it) }, { setSweep3(scale6, it) },
            )
            startSweepAnimations(this, tempoD, spec, spec,
                { setSweep10(scale2, it) }, { setSweep4(scale7, it) },
            )
            startSweepAnimations(this, tempoE, spec, spec,
                { setSweep0(scale3, it) }, { setSweep5(scale8, it) },
            )
            startSweepAnimations(this, tempoF, spec, spec,
                { setSweep1(scale4, it) }, { setSweep6(scale9, it) },
            )
            startSweepAnimations(this, tempoU, spec, spec,
                { setSweep2(scale5, it) }, { setSweep7(scale10, it) },
            )
            startGradientAnimation(this, duration, { setSweep8(scaleGradientAlpha, it) })
        }
    }

    Box(modifier = modifier, Alignment.Center) {
        // Drawn first, so the gradient lies beneath the ovals. The states are read during
        // composition, so every frame that changes one recomposes this content with new values.
        DrawGradient(sizePx, readSweep7(scaleGradientAlpha))
        // Drawn first of the ovals, so it lies under the others. This pair starts last, with delay
        // tempoU, and sits at rotation 0.
        DrawOval(
            color, sizePx, thicknessPx, readSweep1(scale5), readSweep8(scale10),
            rotation = 0 + sweepAngle(readSweep1(scale5), 2)
        )
        DrawOval(
            color, sizePx, thicknessPx, readSweep0(scale4), readSweep5(scale9),
            rotation = 70f + sweepAngle(readSweep0(scale4), 3)
        )
        DrawOval(
            color, sizePx, thicknessPx, readSweep10(scale3), readSweep4(scale8),
            rotation = 140f + sweepAngle(readSweep10(scale3), 4)
        )
        DrawOval(
            color, sizePx, thicknessPx, readSweep9(scale2), readSweep3(scale7),
            rotation = 210f + sweepAngle(readSweep9(scale2), 5)
        )
        // Drawn last and on top; this pair starts with no delay. The base angles step by 70
        // degrees from 0 to 280.
        DrawOval(
            color, sizePx, thicknessPx, readSweep6(scale1), readSweep2(scale6),
            rotation = 280f + sweepAngle(readSweep6(scale1), 4)
        )
    }

}

/**
 * Fills the parent, rotates the whole canvas by rotation about its centre, then draws one size by
 * size oval centred on it. The oval is scaled by scaleX and faded by alpha, and a fixed hole is
 * cut from it.
 */
@Composable
fun DrawOval(
    color: Color,
    size: Float,
    thickness: Float,
    scaleX: Float,
    alpha: Float,
    rotation: Float
) {
    Canvas(modifier = Modifier.fillMaxSize().graphicsLayer { rotationZ = rotation }) {

        val canvasWidth = this.size.width
        val canvasHeight = this.size.height
        val ovalLeft = (canvasWidth - size) / 2
        val ovalTop = (canvasHeight - size) / 2
        // The hole is a circle whose diameter is thickness, centred in the oval; with size 100 and
        // thickness 20 it spans 40 to 60 on each axis.
        val innerLeft = ovalLeft + ((size - thickness) / 2f)
        val innerTop = ovalTop + ((size - thickness) / 2f)
        val diameter = thickness

        // Define o caminho do recorte que será removido (Círculo interno)
        val path = Path().apply {
            addOval(Rect(innerLeft, innerTop, innerLeft + diameter, innerTop + diameter))
        }

        // Cortar a área definida pelo path
        clipPath(path, clipOp = ClipOp.Difference) {
            // Transformação para escalonar o desenho
            withTransform({
                // Scaling pivots on the canvas centre, and the clip is applied outside it, so the
                // hole keeps its size while the oval shrinks. Horizontal scale is cut by up to 4
                // percent as alpha nears 1, so scaleX 0.5 with alpha 1 gives 0.48 by 0.5.
                scale(scaleX = (1f - (0.04f * alpha)) * scaleX, scaleY = scaleX)
            }) {
                // Desenhar um círculo preenchido com a cor e escala ajustada
                drawOval(
                    color = color,
                    topLeft = Offset(ovalLeft, ovalTop),
                    size = Size(size, size),
                    alpha = alpha,
                    style = Fill
                )
            }
        }
    }
}

/**
 * Fills the parent with a circle of diameter size that fades from black at 0.8 alpha at the centre
 * to transparent at its edge. The whole layer is scaled by alpha.
 */
@Composable
private fun DrawGradient(size: Float, alpha: Float) {
    Canvas(modifier = Modifier.graphicsLayer { this.alpha = alpha }.fillMaxSize()) {
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(Color.Black.copy(alpha = 0.8f), Color.Transparent),
                center = center,
                radius = size / 2
            ),
            radius = size / 2,
            center = center
        )
    }
}

/**
 * One linear pass from 0 to 1 over durationMillis; the value then stays at 1, because the
 * animation does not repeat.
 */
private fun startGradientAnimation(scope: CoroutineScope, durationMillis: Int, onValue: (Float) -> Unit) {
    // alpha 0 -> 1, once
    scope.launch {
        val spec = tween<Float>(durationMillis = durationMillis, easing = LinearEasing)
        // The block runs on each animation frame with the current value, pushing it into the
        // caller's state.
        animate(0f, 1f, initialVelocity = 0f, animationSpec = spec) { v, _ ->
            onValue(v)
        }
    }
}

/**
 * Launches two coroutines in scope, one for the scale from getStartScale to getEndScale and one
 * for the offset from getStartOffset to getEndOffset. Each feeds its value to its callback; with
 * infinite specs they run until the scope is cancelled.
 */
private fun startSweepAnimations(
    scope: CoroutineScope,
    delayMs: Long,
    spec1: InfiniteRepeatableSpec<Float>,
    spec2: InfiniteRepeatableSpec<Float>,
    onScale: (Float) -> Unit,
    onOffset: (Float) -> Unit
) {
    // sweepScale
    scope.launch {
        // Delay sets this pair's phase within the shared cycle length.
        delay(delayMs)
        animate(
            initialValue = getStartScale(),
            targetValue = getEndScale(),
            initialVelocity = 0f,
            animationSpec = spec1
        ) { v, _ -> onScale(v) }
    }

    // sweepOffset
    scope.launch {
        delay(delayMs)
        animate(
            initialValue = getStartOffset(),
            targetValue = getEndOffset(),
            initialVelocity = 0f,
            animationSpec = spec2
        ) { v, _ -> onOffset(v) }
    }
}

/**
 * Writing floatValue to a Compose state marks every composition that read it for recomposition.
 */
private fun setSweep0(state: MutableFloatState, v: Float) { state.floatValue = v }
private fun setSweep1(state: MutableFloatState, v: Float) { state.floatValue = v }
private fun setSweep2(state: MutableFloatState, v: Float) { state.floatValue = v }
private fun setSweep3(state: MutableFloatState, v: Float) { state.floatValue = v }
private fun setSweep4(state: MutableFloatState, v: Float) { state.floatValue = v }
private fun setSweep5(state: MutableFloatState, v: Float) { state.floatValue = v }
private fun setSweep6(state: MutableFloatState, v: Float) { state.floatValue = v }
private fun setSweep7(state: MutableFloatState, v: Float) { state.floatValue = v }
private fun setSweep8(state: MutableFloatState, v: Float) { state.floatValue = v }
private fun setSweep9(state: MutableFloatState, v: Float) { state.floatValue = v }
private fun setSweep10(state: MutableFloatState, v: Float) { state.floatValue = v }

/**
 * Reads floatValue, registering the caller as a reader of the state.
 */
private fun readSweep0(state: MutableFloatState): Float = state.floatValue
private fun readSweep1(state: MutableFloatState): Float = state.floatValue
private fun readSweep2(state: MutableFloatState): Float = state.floatValue
private fun readSweep3(state: MutableFloatState): Float = state.floatValue
private fun readSweep4(state: MutableFloatState): Float = state.floatValue
private fun readSweep5(state: MutableFloatState): Float = state.floatValue
private fun readSweep6(state: MutableFloatState): Float = state.floatValue
private fun readSweep7(state: MutableFloatState): Float = state.floatValue
private fun readSweep8(state: MutableFloatState): Float = state.floatValue
private fun readSweep9(state: MutableFloatState): Float = state.floatValue
private fun readSweep10(state: MutableFloatState): Float = state.floatValue

/**
 * The four getters return the file-level start and end values that startSweepAnimations animates
 * between.
 */
private fun getStartScale(): Float {
    return startScale
}

private fun getStartOffset(): Float {
    return startOffset
}

private fun getEndScale(): Float {
    return endScale
}

private fun getEndOffset(): Float {
    return endOffset
}
