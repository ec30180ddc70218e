package app.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import app.presentation.common.dpToPx

/**
 * Single facade for accessing all application theme properties.
 */
object AppTheme {
    /**
     * Each property aliases an object, so AppTheme.colors and AppColors are the same instance.
     */
    val colors = AppColors
    val typography = Typography
    val shapes = CornerRadii
    val componentSizes = ComponentSizes
    val spacing = Spacing
    val dimens = Dimens
    val button = AppButtonColors

    /** The theme itself, for callers that read it as a singleton instance. */
    val instance: AppTheme get() = this

    /**
     * Wraps content in a dark MaterialTheme, whose typography the text style groups read; the
     * content colour of material3 and material (M2) components is the theme's light text colour.
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = colors.accent.primary,
                onPrimary = colors.background.primary,
                background = colors.background.primary,
                onBackground = colors.onBackground,
                surface = colors.surfaceVariant,
                onSurface = colors.content.primary,
            ),
        ) {
            CompositionLocalProvider(
                androidx.compose.material3.LocalContentColor provides colors.content.primary,
                androidx.compose.material.LocalContentColor provides colors.content.primary,
                content = content
            )
        }
    }

    @Composable
    fun bodyTextStyle(): TextStyle = typography.body.medium

    /**
     * Screen modifier with the screen background, full width and padding on all sides but the bottom.
     */
    val screenModifier: Modifier
        /**
         * Padding is applied after the wrapped chain; spacing.medium gives 25 dp on start, top and
         * end, and the bottom stays 0 dp.
         */
        @Composable
        get() = (
            Modifier
                .screenBackground()
                .fillMaxWidth()
        ).statusBarsPadding()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium,
                bottom = 0.dp
            )

    /**
     * Modifier for screen content that fills the width,
     * optionally applies the screen background, and adds padding on all sides but the bottom.
     */
    fun getPaddedModifier(hasGradientBackground: Boolean = false): Modifier {
        // Same chain as screenModifier but not composable; the background is added only when
        // hasGradientBackground is true.
        return (
            (if (hasGradientBackground) Modifier.screenBackground() else Modifier)
                .fillMaxWidth()
        ).statusBarsPadding()
            .padding(
                start = spacing.medium,
                top = spacing.medium,
                end = spacing.medium,
                bottom = 0.dp
            )
    }

    @Composable
    fun getTextShadow(
        blurDefaultValue: Dp = 20.dp,
        color: Color = Color.Black.copy(alpha = 0.8f),
    ): Shadow {
        val density = LocalDensity.current
        // remember is keyed on density and blurDefaultValue, so blurPx is recomputed when either
        // changes.
        val blurPx = remember(density, blurDefaultValue) {
            dpToPx(density, blurDefaultValue)
        }
        // A zero offset centres the shadow on the text, so only the blur shows; the defaults are
        // 20 dp at 80% black.
        return Shadow(
            color = color,
            offset = Offset(0f, 0f),
            blurRadius = blurPx
        )
    }
}
