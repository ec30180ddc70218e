/*
 * Exposes the current MaterialTheme displayMedium style, readable only during composition.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Defines the largest typography.
 */
object Display {
    val medium: TextStyle
        @Composable
        get() = MaterialTheme.typography.displayMedium
}
