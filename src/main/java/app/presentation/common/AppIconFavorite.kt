/*
 * Shows a star icon that reflects a favourite flag, filled when the flag is set and outlined when
 * it is not, tinted with the theme's default background colour.
 */
package app.presentation.common

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.theme.AppTheme

@Composable
fun AppIconFavorite(favorite: Boolean) {
    // Icon and description are picked together as a pair and destructured, so the two always
    // describe the same state.
    val (icon, description) = if (favorite) {
        R.drawable.start_filled_24 to R.string.icon_favorite_description_remove
    } else {
        R.drawable.star_stroked_24 to R.string.icon_favorite_description_add
    }
    Icon(
        painter = painterResource(icon),
        contentDescription = stringResource(description),
        tint = AppTheme.instance.colors.getBackgroundColor(),
    )
}
