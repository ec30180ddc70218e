package app.theme

import androidx.compose.ui.graphics.Color

/*
 * Color groups of the dark theme. Light content colors are used on the dark backgrounds, and the
 * amber accent marks selected, highlighted and in-progress states.
 *
 * Note: Use [AppColors] object to access these colors.
 */

object AccentColors {
    val primary = Color(0xFFFFBC5A)
    val highlight = Color(0xFFFFC970)
    val light = Color(0xFFFFD58A)
    val tertiary = Color(0xFFFF9F43)
    val main = Color(0xFFFFBC5A)
    val dark = Color(0xFF7CC47F)
}

object BackgroundColors {
    val primary = Color(0xFF151213)
    val secondary = Color(0xFF2A2627)
}

object ContentColors {
    val primary = Color(0xFFF5F1EA)
    val secondary = Color(0xFFB9B2AA)
    val tertiary = Color(0xFF6E6866)
    val divider = Color(0xFF8A8482)
}

object TextColors {
    val primary = Color(0xFFF5F1EA)
    val secondary = Color(0xFFB9B2AA)
    val body = Color(0xFFE4DED6)
}

object SurfaceColors {
    /** Light, because the player panels draw their text in it over the dark background. */
    val primary = Color(0xFFFFF6E5)
    val main = Color(0xFF1F1B1C)
    val track = Color(0xFF4A4546)
}

object NeutralColors {
    val divider = Color(0xFF5C5657)
    val secondaryText = Color(0xFFB9B2AA)
    val light = Color(0xFF4A4546)
}

object IconColors {
    val inactive = Color(0xFF6E6866)
    val light = Color(0xFF8A8482)
    val regular = Color(0xFFF5F1EA)
}

object IconStateColors {
    val enabled = Color(0xFFF5F1EA)
    val disabled = Color(0xFF6E6866)
    val primary = Color(0xFFFFBC5A)
}

object HintColors {
    val background = Color(0xFF2A2627)
    val text = Color(0xFFF5F1EA)
}

object InputColors {
    val background = Color(0xFF2A2627)
    val content = Color(0xFFF5F1EA)
}

object SearchFieldColors {
    val background = Color(0xFF2A2627)
    val content = Color(0xFFF5F1EA)
    val hint = Color(0xFF8A8482)
}

object ProgressBarColors {
    val progress = Color(0xFFFFBC5A)
    val success = Color(0xFF7CC47F)
}

object LearningColors {
    val main = Color(0xFFFFBC5A)
}

object LearnedColors {
    val main = Color(0xFF7CC47F)
}

object TitleColors {
    val primary = Color(0xFFF5F1EA)
}

object HeaderColors {
    val primary = Color(0xFFF5F1EA)
}

object LabelColors {
    val secondary = Color(0xFFB9B2AA)
}

object AlertColors {
    val text = Color(0xFFFF8A65)
}

object BorderColors {
    val color = Color(0xFF5C5657)
}

object OutlineColors {
    val primary = Color(0xFF5C5657)
}

object PanelColors {
    val dark = Color(0xCC151213)
}

object OrangeColors {
    val orange02100 = Color(0xFFFF9F43)
}

object BaseStateColors {
    val error = Color(0xFFFF6B4A)
    val primary = Color(0xFFFFBC5A)
}

object PaletteColors {
    val highlightText = Color(0xFFFFBC5A)
}

object SliderColorScheme {
    val icon = Color(0xFFB9B2AA)
    val thumbColor = Color(0xFFFFBC5A)
    val backgroundBrush = Color(0xFFFFBC5A)
}

/**
 * Functions, because the premium button reads them while drawing.
 */
object GradientColors {
    fun start() = Color(0xFFFFBC5A)
    fun center() = Color(0xFFFF9F43)
    fun end() = Color(0xFFC16FF0)
}

/**
 * Deep tones for backgrounds of small controls.
 */
object Tones {
    val deep = Color(0xFF1F1B1C)
}
