/*
 * Draws a drawable resource as a Material icon tinted with the theme's background colour, with no
 * content description, so screen readers skip it.
 */
package app.presentation.common

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme

/**
 * Decorative icon in the theme's icon tint.
 */
@Composable
fun AppIcon(@DrawableRes iconRes: Int) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = AppTheme.colors.getBackgroundColor(),
    )
}
