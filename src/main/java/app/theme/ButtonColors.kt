package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Content colors of the application buttons, for the enabled and the disabled state.
 */
class ButtonColors(
    val contentColor: Color,
    val disabledContentColor: Color,
)
