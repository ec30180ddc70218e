package widget.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The sample word as the home-screen widget shows it: one line of large text; the caller's
 * modifier gives its background or its click.
 */
@Composable
fun WordExample(modifier: Modifier = Modifier, text: String) {
  Text(
    text = text,
    modifier = modifier.padding(horizontal = 24.dp, vertical = 12.dp),
    color = AppTheme.colors.hint.text,
    style = AppTheme.typography.headline.small,
    maxLines = 1
  )
}
