package app.presentation.common

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Converts dp to pixels with the given density.
 */
fun dpToPx(density: Density, dp: Dp): Float = with(density) { dp.toPx() }
