package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * Fills the whole screen.
 */
fun Modifier.fitScreen(): Modifier = fillMaxSize()
