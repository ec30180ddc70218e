/*
 * Holds theme helpers for modifiers and text: a gradient tint drawn over content, the screen
 * background brush and an optional text shadow.
 */
package app.theme

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * Draws a gradient of the base colors over the content.
 */
fun Modifier.gradientBackground(): Modifier =
    this
        .graphicsLayer(alpha = 0.99f)
        .drawWithContent {
            // Content is drawn first so the rectangle blends onto it; the 0.99 graphicsLayer alpha
            // forces an offscreen layer, so SrcAtop blends against this content alone rather than
            // what lies beneath.
            drawContent()
            // SrcAtop keeps the gradient only where the content left pixels, tinting it with the
            // three base colors from top-left to bottom-right.
            drawRect(
                brush = Brush.linearGradient(
                    listOf(
                        AppTheme.colors.baseColors.Primary,
                        AppTheme.colors.baseColors.Error,
                        AppTheme.colors.baseColors.OnSurface
                    )
                ),
                blendMode = BlendMode.SrcAtop
            )
        }


/**
 * Modifier to apply the screen background brush.
 */
fun Modifier.screenBackground(): Modifier {
    // composed reads the brush when the modifier is applied to a layout, and the inspector info
    // names it in layout tooling.
    return this.composed(
        inspectorInfo = debugInspectorInfo { name = "Screen background" }
    ) {
        Modifier.background(AppTheme.colors.backgroundBrush)
    }
}

/**
 * A null shadow returns this style unchanged; a non-null one replaces any shadow the style already
 * has.
 */
fun TextStyle.applyTextShadow(textShadow: Shadow?): TextStyle {
    return if (textShadow != null) {
        copy(shadow = textShadow)
    } else {
        this
    }
}
