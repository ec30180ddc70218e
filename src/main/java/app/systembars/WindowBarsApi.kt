package app.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

/**
 * Darkens a light bar color with a 30% black scrim, so light icons stay readable on it.
 */
private val BlackScrimmed: (Color) -> Color = { original ->
    Color.Black.copy(alpha = 0.3f).compositeOver(original)
}

interface WindowBarsApi {

    /**
     * darkIcons defaults to true for light colors, for example luminance 0.8 gives dark icons and
     * 0.3 gives light ones.
     */
    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        navigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    )

    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        transformColorForLightContent: (Color) -> Color = BlackScrimmed
    )
}
