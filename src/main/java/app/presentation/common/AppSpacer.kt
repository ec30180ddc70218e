package app.presentation.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Empty vertical gap of the given height.
 */
@Composable
fun AppSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}
