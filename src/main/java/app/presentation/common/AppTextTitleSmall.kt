/*
 * Two small-title text composables share one layout. The given style first goes through
 * applyTextShadow with the optional shadow, then the text is drawn wrapped to its content size,
 * with 20 dp of bottom padding unless padded is false. One takes a plain String and can cap itself
 * to one line; the other takes an AnnotatedString plus an inline content map.
 */
package app.presentation.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.applyTextShadow

@Composable
fun AppTextTitleSmall(
    text: String,
    color: Color = AppTheme.colors.onBackground,
    textAlign: TextAlign = TextAlign.Center,
    shadow: Shadow? = null,
    padded: Boolean = true,
    singleLine: Boolean = false,
    style: TextStyle = AppTheme.typography.title.small(),
    modifier: Modifier = Modifier
) {
    // This local shadows the style parameter, so Text receives the result of applyTextShadow
    // rather than the raw style.
    val style = style.applyTextShadow(shadow)
    Text(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(bottom = if (padded) 20.dp else 0.dp)
            .then(modifier),
        text = text,
        style = style,
        color = color,
        textAlign = textAlign,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
    )
}

/**
 * Same layout as AppTextTitleSmall but with no maxLines cap. Inline content only shows where its
 * map key matches a placeholder annotated in text.
 */
@Composable
fun AppTextTitleSmallInlineContent(
    text: AnnotatedString,
    textAlign: TextAlign = TextAlign.Center,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    textColor: Color = AppTheme.colors.onBackground,
    textShadow: Shadow? = null,
    padded: Boolean = true,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.title.small()
) {
    val style = style.applyTextShadow(textShadow)
    Text(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(bottom = if (padded) 20.dp else 0.dp)
            .then(modifier),
        text = text,
        style = style,
        inlineContent = inlineContent,
        color = textColor,
        textAlign = textAlign,
    )
}
