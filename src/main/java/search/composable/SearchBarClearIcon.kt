/*
 * Composable lambda that draws the material Clear icon, labelled for accessibility by a string
 * resource and tinted with the theme's regular icon colour from AppTheme.instance.
 */
package search.composable

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.theme.AppTheme

internal val SearchBarClearIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Clear,
        contentDescription = stringResource(R.string.textfield_icon_clear_description),
        tint = AppTheme.instance.colors.icon.regular,
    )
}
