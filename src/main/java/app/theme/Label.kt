/*
 * Maps label sizes onto the current MaterialTheme label styles; the composable getters follow the
 * enclosing theme and work only during composition.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Defines typography for labels.
 */
object Label {
    val large: TextStyle
        @Composable
        get() = MaterialTheme.typography.labelLarge

    val medium: TextStyle
        @Composable
        get() = MaterialTheme.typography.labelMedium

    val small: TextStyle
        @Composable
        get() = MaterialTheme.typography.labelSmall
}
