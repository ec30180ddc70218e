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

    /** Color groups of the dark theme. */
    val accent = AccentColors
    val background = BackgroundColors
    val content = ContentColors
    val text = TextColors
    val surface = SurfaceColors
    val neutral = NeutralColors
    val icon = IconColors
    val iconColors = IconStateColors
    val hint = HintColors
    val input = InputColors
    val searchField = SearchFieldColors
    val progressBar = ProgressBarColors
    val learning = LearningColors
    val learned = LearnedColors
    val title = TitleColors
    val header = HeaderColors
    val label = LabelColors
    val alert = AlertColors
    val border = BorderColors
    val outline = OutlineColors
    val panel = PanelColors
    val orange = OrangeColors
    val base = BaseStateColors
    val palette = PaletteColors
    val sliderColorScheme = SliderColorScheme

    /** Single colors; text colors are light so they read on the dark backgrounds. */
    val primary = AccentColors.primary
    val onBackground = TextColors.primary
    val surfaceVariant = Color(0xFF2B2728)
    val divider = NeutralColors.divider
    val highlight = AccentColors.primary
    val lemma = TextColors.primary
    val translation = TextColors.secondary
    val primaryText = TextColors.primary
    val secondaryText = TextColors.secondary
    val textSecondary = TextColors.secondary

    /**
     * Icon tint: light when enabled, dimmed when not. Not composable, so it can be read outside
     * composition.
     */
    fun getBackgroundColor(enabled: Boolean = true): Color =
        if (enabled) IconStateColors.enabled else IconStateColors.disabled

    fun gradient() = GradientColors

    /** The filled accent button: dark content on amber, dimmed when disabled. */
    @Composable
    fun buttonColors(): androidx.compose.material.ButtonColors = AppButtonColors.buttonPrimaryColors()

    /** Text buttons have no container; only the content color changes with the state. */
    @Composable
    fun textButtonColors(): androidx.compose.material.ButtonColors =
        androidx.compose.material.ButtonDefaults.textButtonColors(
            contentColor = accent.primary,
            disabledContentColor = icon.inactive
        )

    /** Icon buttons: a light icon on a translucent circle. */
    @Composable
    fun iconButtonColors(): androidx.compose.material.ButtonColors =
        androidx.compose.material.ButtonDefaults.buttonColors(
            backgroundColor = Overlays.soft,
            contentColor = content.primary,
            disabledBackgroundColor = Overlays.faint,
            disabledContentColor = icon.inactive
        )

    /** The same slider colors for the material (M2) Slider. */
    @Composable
    fun sliderColors(): androidx.compose.material.SliderColors =
        androidx.compose.material.SliderDefaults.colors(
            thumbColor = baseColors.Primary,
            activeTrackColor = statusColors.Info,
            activeTickColor = baseColors.Error,
            inactiveTrackColor = onboardingCardColors.container,
            inactiveTickColor = onboardingCardColors.container,
            disabledThumbColor = onboardingCardColors.disabled,
            disabledActiveTrackColor = baseColors.Error,
            disabledActiveTickColor = baseColors.Error,
            disabledInactiveTrackColor = onboardingCardColors.container,
            disabledInactiveTickColor = onboardingCardColors.container
        )
}

/** Tint of list item icons. */
fun AppColors.iconColor(): Color = content.secondary

/** Tint of the hide and unhide icons of the search results. */
fun AppColors.iconTint(): Color = content.secondary
