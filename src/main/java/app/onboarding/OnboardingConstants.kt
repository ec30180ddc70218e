/*
 * Holds a shared onboarding screen modifier that paints the theme's soft black overlay behind
 * content and insets that content.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Constants for onboarding UI.
 */
object OnboardingConstants {
    /**
     * Background is applied before padding, so the overlay also covers the 25 dp start, top and
     * end insets and the 20 dp bottom inset; the getter builds a new chain on each read.
     */
    val ScreenModifier: Modifier
        @Composable
        get() = Modifier
            .background(AppTheme.colors.overlays.soft)
            .fillMaxWidth()
            .padding(
                start = 25.dp,
                top = 25.dp,
                end = 25.dp,
                bottom = 20.dp
            )
}
