/*
 * Shows a dismissible hint card. Calls pass down a chain: AppHint wraps plain text,
 * AppHintAnnotated adds a padded Text, and AppHintContainer supplies the card. The visibility flag
 * is named visible, then isVisible, then isEnabled, but it is the same value at each step. The
 * container animates the card in and out and resizes its outer column. It draws a close button at
 * the top-end corner and a thin divider above whatever content it is given.
 */
package app.presentation.common

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun AppHint(
    text: String,
    visible: Boolean,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The empty map means any inline-content placeholder in the text has nothing to render.
    AppHintAnnotated(AnnotatedString(text), emptyMap(), visible, onCloseClick, modifier)
}

@Composable
fun AppHintAnnotated(
    text: AnnotatedString,
    inlineContent: Map<String, InlineTextContent>,
    isVisible: Boolean,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AppHintContainer(isVisible, onCloseClick, modifier) {
        // Only start, end and bottom padding are set here, because the divider's bottom padding
        // above already spaces the text from the top.
        Text(
            text = text,
            modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = AppTheme.spacing.medium, end = AppTheme.spacing.medium, bottom = AppTheme.spacing.medium),
            color = AppTheme.colors.content.primary,
            textAlign = TextAlign.Start,
            inlineContent = inlineContent,
            style = AppTheme.typography.body.regular
        )
    }
}

@Composable
fun AppHintContainer(
    isEnabled: Boolean,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // animateContentSize on this outer column animates its height change while the card shows or
    // hides.
    Column(
        Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes to the visibility wrapper, not to the outer Column, so it
        // styles the card that appears and disappears.
        AppAnimatedVisibility(isEnabled, 0, 300, true, modifier) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.background(AppTheme.colors.background.secondary, AppTheme.shapes.medium).fillMaxWidth().wrapContentHeight()
            ) {
                // In a Box, later children are drawn above earlier ones, so the Column below
                // paints over this button's area.
                AppIconButtonClose(
                    onCloseClick = onCloseClick,
                    modifier = Modifier.align(Alignment.TopEnd)
                )

                Column {
                    // The 40dp end inset keeps the divider short of the top-end corner where the
                    // close button sits.
                    Divider(
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 40.dp, bottom = AppTheme.spacing.medium),
                        color = AppTheme.colors.content.divider,
                        thickness = 0.3.dp
                    )
                    content()
                }
            }
        }
    }
}
