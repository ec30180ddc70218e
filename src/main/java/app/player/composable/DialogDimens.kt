/*
 * Sizes and spacing shared by player dialogs, with elevation and color taken from the app theme.
 */
package app.player.composable

import androidx.compose.ui.unit.dp
import app.theme.AppTheme

object DialogDimens {
	val ItemWidth = 132.dp
	val ItemHeight = 50.dp
	val Elevation = AppTheme.spacing.elevation
	val Color = AppTheme.colors.surface.primary
	val Spacing = 8.dp
}
