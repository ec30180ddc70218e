/*
 * Draws a pill-shaped clickable button showing a diamond icon and a label. The caller's modifier
 * goes on an outer Box. An inner Box stacks, in order, the padded and clipped background, the
 * noise and tint overlays from withNoise, and a click handler with no visual indication. Inside
 * it, the label row is drawn twice at the same spot: first tinted red with a text shadow, then
 * again through Modifier.gradientBackground on top.
 */
package app.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.zalnetor.avt.R
import app.textutil.withAlpha
import app.theme.AppTheme
import app.theme.Overlays
import app.theme.Tones
import app.theme.applyTextShadow
import app.theme.gradientBackground

/**
 * The two paddings add up: 12dp top and bottom, then 18dp at the start and 26dp at the end,
 * because the second call adds nothing vertically.
 */
private val buttonPadding = Modifier
    .padding(vertical = 12.dp)
    .padding(top = 0.dp, end = 26.dp, bottom = 0.dp, start = 18.dp)

@Composable
fun AppPremiumButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier) {
        // remember keeps one interaction source across recompositions, and indication = null means
        // a press draws no ripple or highlight.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = getBackgroundModifier()
                .withNoise()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                )
        ) {
            // Box stacks its children at the same origin, so the two layers overlap; they line up
            // because both use the same text, icon size and style.
            Box(buttonPadding) {
                // Tinted layer carrying the shadow, with the gradient-filled layer drawn on top
                BaseContent(
                    text = text,
                    color = Color.Red,
                    shadow = AppTheme.getTextShadow(9.dp),
                )
                // This layer passes no shadow, so applyTextShadow receives null, and it keeps the
                // default Color.Unspecified.
                BaseContent(
                    text = text,
                    modifier = Modifier.gradientBackground(),
                )
            }
        }
    }

}

@Composable
private fun BaseContent(
    text: String,
    color: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
    shadow: Shadow? = null,
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
) {
    // The icon sits in a fixed 18dp square with an 8dp gap before the text.
    Box(modifier = Modifier.padding(end = 8.dp).size(18.dp)) {
        Image(
            painter = painterResource(R.drawable.diamond),
            contentDescription = "Add the word to the vocabulary",
            modifier = Modifier.align(Alignment.Center).fillMaxHeight(),
            colorFilter = ColorFilter.tint(color)
        )
    }
    Text(
        text = text,
        color = color,
        style = AppTheme.typography.label.medium.applyTextShadow(shadow)
    )
}

/**
 * Padding comes before the clip, so the 3dp vertical margin lies outside the pill; the background
 * comes after it and fills only the pill shape. When LocalDarkBackground is true the fill is
 * Tones.deep, otherwise Overlays.muted.
 */
@Composable
private fun getBackgroundModifier() =
    Modifier
        .padding(vertical = 3.dp)
        .wrapContentWidth()
        .wrapContentHeight()
        .clip(AppTheme.shapes.pill)
        .background(
            when (LocalDarkBackground.current) {
                true -> Tones.deep
                else -> Overlays.muted
            }
        )

@Composable
private fun Modifier.withNoise(): Modifier {
    // The bitmap is loaded during composition, so the draw lambda only reads it.
    val noise = ImageBitmap.imageResource(R.drawable.noise)
    return drawWithContent {
        drawRect(
            color = Color.Black,
            alpha = 0.2f,
            blendMode = BlendMode.Color
        )
        val alphaNoise = 0.12f
        // Truncating and adding one covers any remainder: a 300px width with a 128px tile gives 2
        // + 1 = 3 tiles (384px). The overflow falls outside the pill clip applied earlier in the
        // chain.
        val tilesX = (size.width / noise.width).toInt() + 1
        val tilesY = (size.height / noise.height).toInt() + 1

        for (y in 0 until tilesY) {
            for (x in 0 until tilesX) {
                drawImage(
                    image = noise,
                    topLeft = Offset(
                        x = x * noise.width.toFloat(),
                        y = y * noise.height.toFloat()
                    ),
                    alpha = alphaNoise,
                    blendMode = BlendMode.Softlight
                )
            }
        }
        // This is a diagonal darkening from the top-left to the bottom-right corner.
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(
                    Color.Black.withAlpha(0.1f),
                    Color.Black.withAlpha(0.4f)
                ),
                start = Offset(0f, 0f),
                end = Offset(size.width, size.height)
            ),
            alpha = 0.15f,
            blendMode = BlendMode.Darken
        )
        // Without start or end offsets, Brush.linearGradient runs from the top-left corner
        // diagonally across the whole area.
        val colors = AppTheme.colors.gradient()
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(
                    colors.start(),
                    colors.center(),
                    colors.end(),
                )
            ),
            alpha = 0.25f,
            blendMode = BlendMode.Color
        )
        // Drawing the content last puts both label layers above every overlay, so the noise and
        // tints never cover them.
        drawContent()
    }
}
