/*
 * Renders a headline in the theme's medium headline style with a fixed 38sp line height. Text is
 * centred by default, sized to its content and followed by 30dp of bottom space.
 */
package app.presentation.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

@Composable
fun AppTextHeadlineMedium(
  text: String,
  textAlign: TextAlign = TextAlign.Center,
  modifier: Modifier = Modifier
) {
  // Caller modifiers come first, so the wrap sizing and bottom padding are applied after them.
  Text(
    modifier = modifier
      .wrapContentWidth()
      .wrapContentHeight()
      .padding(bottom = 30.dp),
    text = text,
    lineHeight = 38.sp,
    textAlign = textAlign,
    style = AppTheme.typography.headline.medium
  )
}
