/*
 * Draws large title text using the theme's large title style, a fixed 30 sp line height and 20 dp
 * of bottom padding, which is chained after whatever the caller's modifier already holds.
 */
package app.presentation.common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

@Composable
fun AppTextTitleLarge(
    text: String,
    color: Color = AppTheme.colors.onBackground,
    textAlign: TextAlign = TextAlign.Center,
    modifier: Modifier = Modifier
) {
    // The style is read from the theme on every call, and the color and textAlign arguments are
    // passed alongside it.
    val style = AppTheme.typography.title.large()
    Text(
        modifier = modifier.padding(bottom = 20.dp),
        text = text,
        style = style,
        color = color,
        textAlign = textAlign,
        lineHeight = 30.sp
    )
}
