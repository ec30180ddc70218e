package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors of buttons and cards drawn on a dark background.
 *
 * Note: Use [AppColors] object to access these colors.
 */
object OnboardingCardColors {
    /**
     * The container is lighter than the disabled one, and light content reads on both and on the
     * muted highlight.
     */
    val container = Color(0xFF3A3536)
    val disabled = Color(0xFF242021)
    val content = Color(0xFFF5F1EA)
    val highlight = Color(0xFF9C7A45)
}
