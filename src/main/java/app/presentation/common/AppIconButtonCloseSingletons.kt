/*
 * Keeps one shared composable lambda that draws the close icon at the theme's icon size, tinted
 * with the theme's default background colour, so callers can pass the same instance on every
 * composition.
 */
package app.presentation.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.zalnetor.avt.R
import app.theme.AppTheme

internal object AppIconButtonCloseSingletons {

    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.hint_close),
            contentDescription = "Close",
            modifier = Modifier.size(AppTheme.instance.componentSizes.icon),
            tint = AppTheme.instance.colors.getBackgroundColor(),
        )
    }
}
