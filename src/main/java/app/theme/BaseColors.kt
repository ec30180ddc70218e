package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Base application colors.
 *
 * Note: Use [AppColors] object to access these colors.
 */
object BaseColors {
    /**
     * ARGB hex literals with full alpha; read them through AppColors.baseColors.
     */
    val Primary = Color(0xFFFFEDBF)
    val Secondary = Color(0xFFA2321F)
    val Surface = Color(0xFFE6472C)
    val Error = Color(0xFFFFBC5A)
    val OnSurface = Color(0xFFC16FF0)
    val icon = Color(0xFFB9B2AA)
}
