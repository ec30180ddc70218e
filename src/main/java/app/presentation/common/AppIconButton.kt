/*
 * Draws a themed icon inside a clickable icon button and shifts the icon sideways by the requested
 * alignment. It is tinted with the theme colour for the enabled state unless an explicit tint is
 * given.
 */
package app.presentation.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun AppIconButton(
    onClick: () -> Unit,
    @DrawableRes icon: Int,
    description: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    alignment: IconAlignment = IconAlignment.NONE,
    tint: Color? = null,
) {
    // START gives -11dp, which moves the icon left; END gives 11dp to the right; and NONE leaves
    // it centred in the button.
    val horizontalOffset = when (alignment) {
        IconAlignment.START -> -11.dp
        IconAlignment.END -> 11.dp
        IconAlignment.NONE -> 0.dp
    }

    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // Offset comes after size, so it moves the drawn icon without changing its measured size.
        // A null tint falls back to the theme colour for the current enabled state.
        Icon(
            painter = painterResource(icon),
            contentDescription = description,
            modifier = Modifier
                .size(AppTheme.instance.componentSizes.icon)
                .offset(x = horizontalOffset),
            tint = tint ?: AppTheme.instance.colors.getBackgroundColor(enabled),
        )
    }
}
