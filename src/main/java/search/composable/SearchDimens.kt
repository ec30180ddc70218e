/*
 * Holds a shared height constant for the search screen's composables.
 */
package search.composable

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SearchDimens {
    val hintHeight: Dp = 50.dp
}
