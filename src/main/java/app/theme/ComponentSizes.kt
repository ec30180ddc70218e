package app.theme

import androidx.compose.ui.unit.dp

/**
 * Defines standard sizes for UI components.
 */
object ComponentSizes {
    /**
     * Plain vals, set once when the object is first accessed.
     */
    val iconSmall = 18.dp
    val iconLarge = 24.dp
    val icon = 24.dp
}
