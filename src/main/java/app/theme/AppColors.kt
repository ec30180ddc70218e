package app.theme

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import app.presentation.common.LocalDarkBackground

/**
 * Centralized color definitions for the application.
 *
 * This is the main entry point for accessing colors.
 */
object AppColors {
    /** Base theme color palette. */
    val baseColors = BaseColors

    /** Translucent overlay colors. */
    val overlays = Overlays

    /** Semantic colors for representing status. */
    val statusColors = StatusColors

    /** Colors for buttons and sliders on dark backgrounds. */
    val onboardingCardColors = OnboardingCardColors

    /** Colors for the slider component. */
    val slider: SliderColors
        /**
         * Composable because SliderDefaults.colors is, and rebuilt on each read. The disabled
         * active track and ticks use the same color as the enabled active ticks.
         */
        @Composable
        get() = SliderDefaults.colors(
            thumbColor = AppTheme.colors.baseColors.Primary,
            activeTrackColor = AppTheme.colors.statusColors.Info,
            activeTickColor = AppTheme.colors.baseColors.Error,
            inactiveTrackColor = AppTheme.colors.onboardingCardColors.container,
            inactiveTickColor = AppTheme.colors.onboardingCardColors.container,
            disabledThumbColor = AppTheme.colors.onboardingCardColors.disabled,
            disabledActiveTrackColor = AppTheme.colors.baseColors.Error,
            disabledActiveTickColor = AppTheme.colors.baseColors.Error,
            disabledInactiveTrackColor = AppTheme.colors.onboardingCardColors.container,
            disabledInactiveTickColor = AppTheme.colors.onboardingCardColors.container
        )

    /** Content colors used for the application buttons. */
    val buttonColors = ButtonColors(onboardingCardColors.content, onboardingCardColors.highlight)

    /**
     * The main background gradient for screens.
     */
    val backgroundBrush = Brush.verticalGradient(
        colors = listOf(
            Color(0xFF323031),
            Color(0xFF151213),
        )
    )

    /**
     * Button colors; on a dark background the card colors are used, otherwise the overlays.
     */
    @Composable
    fun getButtonColor(isHighlighted: Boolean = false): androidx.compose.material3.ButtonColors {
        // Reads the composition local, so buttons inside a dark-background scope get card colors
        // and all others get overlays.
        val isDarkBackground = LocalDarkBackground.current
        // Four cases: highlighted on dark uses the card highlight and elsewhere Overlays.muted;
        // plain uses the card container on dark and Overlays.soft elsewhere.
        val containerColor = if (isHighlighted) {
            if (isDarkBackground) OnboardingCardColors.highlight else Overlays.muted
        } else {
            if (isDarkBackground) OnboardingCardColors.container else Overlays.soft
        }
        // Disabled containers follow the same dark/other split, whatever isHighlighted is.
        val disabledContainerColor = if (isDarkBackground) OnboardingCardColors.disabled else Overlays.faint
        // Content colors come from buttonColors, so they vary with neither background nor
        // highlight.
        return ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = buttonColors.contentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = buttonColors.disabledContentColor
        )
    }

    fun getHighlightColor(enabled: Boolean = true): Color {
        return onboardingCardColors.highlight
    }
}
