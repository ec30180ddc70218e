/*
 * Maps body text roles to the current MaterialTheme styles. Each getter reads the theme at call
 * time, so it only works during composition.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Defines typography for body text.
 */
object Body {
    val medium: TextStyle @Composable get() = MaterialTheme.typography.bodyMedium
    val small: TextStyle @Composable get() = MaterialTheme.typography.bodySmall
    /**
     * regular and style() both return bodyLarge.
     */
    val regular: TextStyle @Composable get() = MaterialTheme.typography.bodyLarge

    @Composable
    fun style(): TextStyle = MaterialTheme.typography.bodyLarge
}
