/*
 * Gathers the app's text styles in one object: nested groups for each role, and single styles read
 * from MaterialTheme. The single styles are composable getters, so they follow the enclosing theme
 * and cannot be read outside composition.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Defines the complete typography system for the app.
 */
object Typography {
    /**
     * Each group refers to its object, so typography.body.medium reaches Body.medium.
     */
    val display = Display
    val headline = Headline
    val title = TitleTextStyles
    val body = Body
    val label = Label
    val caption = Caption
    val heading = Heading
    val button = ButtonText
    val list = ListText
    val panelTitle = PanelTitle

    /**
     * Single styles, read from the current MaterialTheme in composition.
     */
    val body1: TextStyle @Composable get() = MaterialTheme.typography.bodyLarge
    val bodyLarge: TextStyle @Composable get() = MaterialTheme.typography.bodyLarge
    val bodyMedium: TextStyle @Composable get() = MaterialTheme.typography.bodyMedium
    val bodySmall: TextStyle @Composable get() = MaterialTheme.typography.bodySmall
    val titleLarge: TextStyle @Composable get() = MaterialTheme.typography.titleLarge
    val titleMedium: TextStyle @Composable get() = MaterialTheme.typography.titleMedium
    val titleSmall: TextStyle @Composable get() = MaterialTheme.typography.titleSmall
    /**
     * lemma returns the same style as titleMedium and translation the same as bodyMedium, so a
     * theme change to those styles changes these too.
     */
    val lemma: TextStyle @Composable get() = MaterialTheme.typography.titleMedium
    val translation: TextStyle @Composable get() = MaterialTheme.typography.bodyMedium
}
