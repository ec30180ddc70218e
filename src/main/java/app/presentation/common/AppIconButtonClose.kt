/*
 * Wraps a standard IconButton around the filled Close icon, forwarding the click callback and
 * modifier unchanged.
 */
package app.presentation.common

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AppIconButtonClose(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(
        onClick = onCloseClick,
        modifier = modifier
    ) {
        // With a null contentDescription, accessibility services get no label for this icon.
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
