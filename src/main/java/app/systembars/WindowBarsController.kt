/*
 * Applies status and navigation bar colors and icon appearance to an Android Window through
 * WindowCompat's insets controller. Each color setter sets the light-icon flag and reads it back,
 * then transforms the color when dark icons were requested but not applied. With no window,
 * nothing changes.
 */
package app.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

class WindowBarsController(
    private val view: View,
    private val window: Window?,
) : WindowBarsApi {

    /**
     * Null when there is no window, which turns the light-appearance setters into no-ops.
     */
    private val insetsController = window?.let { WindowCompat.getInsetsController(
        it,
        view
    ) }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        // The flags are set before the color so that the read-back below sees whether they took
        // effect.
        setLightNavigationBars(darkIcons)
        setNavigationBarContrast(navigationBarContrastEnforced)

        if (window != null) {
            var color = color
            if (darkIcons) {
                // Dark icons could not be applied, so adjust the color to keep the icons readable
                if (insetsController?.isAppearanceLightNavigationBars != true) {
                    // For example, with the default 30% black scrim, white becomes roughly 70%
                    // grey.
                    color = transformColorForLightContent(color)
                }
            }

            window.navigationBarColor = color.toArgb()
        }
    }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        setLightStatusBars(darkIcons)

        if (window != null) {
            var color = color
            if (darkIcons) {
                // Dark icons could not be applied, so adjust the color to keep the icons readable
                if (insetsController?.isAppearanceLightStatusBars != true) {
                    color = transformColorForLightContent(color)
                }
            }

            window.statusBarColor = color.toArgb()
        }
    }

    fun setNavigationBarContrast(enforced: Boolean) {
        // The contrast-enforcement property exists only from API 29, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (window != null) window.isNavigationBarContrastEnforced = enforced
        }
    }

    fun setLightNavigationBars(enabled: Boolean) {
        insetsController?.isAppearanceLightNavigationBars = enabled
    }

    fun setLightStatusBars(enabled: Boolean) {
        insetsController?.isAppearanceLightStatusBars = enabled
    }
}
