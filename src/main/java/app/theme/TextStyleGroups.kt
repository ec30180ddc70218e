/*
 * Maps the app's style names onto Material 3 typography slots, so several names share one slot:
 * Caption.regular and ListText.secondary both return bodySmall.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/*
 * Text style groups. Each getter reads the current MaterialTheme, so results follow the enclosing
 * theme and must be read in composition.
 */

object Caption {
    val regular: TextStyle
        @Composable
        get() = MaterialTheme.typography.bodySmall
}

object Heading {
    val regular: TextStyle
        @Composable
        get() = MaterialTheme.typography.titleLarge

    val medium: TextStyle
        /**
         * copy builds a new TextStyle on each read, changing only the weight of titleLarge, while
         * Heading.regular keeps the theme's own weight.
         */
        @Composable
        get() = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Medium)
}

object ButtonText {
    val primary: TextStyle
        @Composable
        get() = MaterialTheme.typography.labelLarge
}

object ListText {
    val primary: TextStyle
        @Composable
        get() = MaterialTheme.typography.bodyLarge

    val secondary: TextStyle
        @Composable
        get() = MaterialTheme.typography.bodySmall
}

object PanelTitle {
    /**
     * Returns titleMedium, the same slot that TitleTextStyles.medium and textStyle return.
     */
    val style: TextStyle
        @Composable
        get() = MaterialTheme.typography.titleMedium
}
