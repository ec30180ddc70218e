/*
 * Renders a headline in the theme's small headline style, centred by default. It uses the primary
 * text colour unless another is given, is sized to its content and has 30dp below it.
 */
package app.presentation.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.applyTextShadow

@Composable
fun AppTextHeadlineSmall(
  text: String,
  textAlign: TextAlign = TextAlign.Center,
  textColor: Color = AppTheme.colors.text.primary,
  textShadow: Shadow? = null,
  modifier: Modifier = Modifier
) {
  // The optional shadow, null by default, goes to applyTextShadow on the small headline style. The
  // color argument is passed alongside that style.
  Text(
    modifier = modifier
      .wrapContentWidth()
      .wrapContentHeight()
      .padding(bottom = 30.dp),
    text = text,
    color = textColor,
    textAlign = textAlign,
    style = AppTheme.typography.headline.small.applyTextShadow(textShadow)
  )
}
