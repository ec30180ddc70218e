package app.theme

import androidx.compose.ui.unit.dp

/**
 * Defines standard dimensions of controls.
 */
object Dimens {
    val buttonHeight = 48.dp
}
