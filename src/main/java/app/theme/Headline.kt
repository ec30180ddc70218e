/*
 * Maps headline sizes onto the current MaterialTheme headline styles. The getters are composable,
 * so they follow the enclosing theme and cannot be read outside composition.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Defines typography for headlines.
 */
object Headline {
    val large: TextStyle
        @Composable
        get() = MaterialTheme.typography.headlineLarge

    val medium: TextStyle
        @Composable
        get() = MaterialTheme.typography.headlineMedium

    val small: TextStyle
        @Composable
        get() = MaterialTheme.typography.headlineSmall
}
