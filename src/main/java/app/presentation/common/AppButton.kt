package app.presentation.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Rounded filled button with an optional 18 dp icon before the text. The icon gets a ColorFilter
 * tinted with the content color of the current state. While loading, a spinning image replaces
 * the icon and clicks are ignored.
 */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
    icon: (@Composable (ColorFilter) -> Unit)? = null,
) {
    val colors = AppTheme.colors.getButtonColor()
    val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
    Button(
        onClick = { if (!loading) onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = AppTheme.shapes.button,
        colors = colors,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val colorFilter = ColorFilter.tint(contentColor)
            if (loading || icon != null) {
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(AppTheme.componentSizes.iconSmall),
                    contentAlignment = Alignment.Center
                ) {
                    if (loading) AppLoadingImage(colorFilter) else icon?.invoke(colorFilter)
                }
            }
            Text(text = text, color = contentColor, style = AppTheme.typography.button.primary)
        }
    }
}
