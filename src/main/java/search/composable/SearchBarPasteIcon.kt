/*
 * Composable lambda that draws the paste drawable as an Icon, with a string-resource content
 * description and the regular icon tint from AppTheme.instance.
 */
package search.composable

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.theme.AppTheme

internal val SearchBarPasteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.paste),
        contentDescription = stringResource(R.string.screen_search_button_paste_description),
        tint = AppTheme.instance.colors.icon.regular,
    )
}
