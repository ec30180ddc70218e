package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colors of the player screen.
 */
object PlayerTheme {
    @Composable
    fun accentColor(): Color = AppColors.accent.primary
}
