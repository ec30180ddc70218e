package app.player.composable

import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the player panels.
 */
object PlayerDimens {
    /** Minimum height of the bottom panel, kept when both of its buttons are hidden. */
    val elevation = 56.dp

    /** Gap between a card's example and the translations hint under it. */
    val translationsHintTopPadding = 16.dp

    /** Card corner radius and the corner inset next to it, in dp. */
    const val ROUNDED_CORNER_RADIUS = 16
    const val ROUNDED_CORNER_SIZE = 8

    /** Gap between a card's example translation and the lexeme's translations. */
    fun translationSpacing() = 12.dp
}
