/*
 * Shows short text in a circular Material 3 badge filled with the theme's primary accent colour.
 * The caller's modifier is applied before the circle clip. The text gets 4 dp of padding and the
 * small label style. It is coloured with the theme's primary content colour, which is also passed
 * as the badge's content colour.
 */
package app.presentation.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun AppBadge(
    text: String,
    modifier: Modifier = Modifier,
) {
    val textColor = AppTheme.colors.content.primary
    Badge(
        modifier = modifier.clip(CircleShape),
        containerColor = AppTheme.colors.accent.primary,
        contentColor = textColor
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(4.dp),
            color = AppTheme.colors.content.primary,
            style = AppTheme.typography.label.small
        )
    }
}
