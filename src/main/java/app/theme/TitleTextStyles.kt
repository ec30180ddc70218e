package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Defines typography for titles.
 */
object TitleTextStyles {
    /**
     * Composable functions that follow the current MaterialTheme, so they must be called in
     * composition.
     */
    @Composable
    fun small(): TextStyle = MaterialTheme.typography.titleSmall

    @Composable
    fun medium(): TextStyle = MaterialTheme.typography.titleMedium

    @Composable
    fun large(): TextStyle = MaterialTheme.typography.titleLarge

    /** The dialog title style. */
    @Composable
    fun textStyle(): TextStyle = MaterialTheme.typography.titleMedium
}
