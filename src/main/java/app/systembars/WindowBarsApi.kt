package app.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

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
