package settings.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

// Height and text styles of a settings row: the title in the primary content colour, the value in
// the secondary one.
internal object SettingsRowStyle {
    val minHeight = 48.dp
    val titleStyle: TextStyle
        @Composable get() = AppTheme.typography.body.medium.copy(color = AppTheme.colors.content.primary)
    val valueStyle: TextStyle
        @Composable get() = AppTheme.typography.body.medium.copy(color = AppTheme.colors.content.secondary)
}

// Spacing of the settings list and the profile block, whose rows share the settings row's styles.
internal object RowSpacing {
    val large = 16.dp
    val rowHeight = SettingsRowStyle.minHeight
    val titleStyle: TextStyle
        @Composable get() = SettingsRowStyle.titleStyle
    val valueStyle: TextStyle
        @Composable get() = SettingsRowStyle.valueStyle
}
