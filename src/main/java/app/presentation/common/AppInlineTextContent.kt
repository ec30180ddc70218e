/*
 * Builds inline text content that places a themed icon inside a placeholder within a run of text.
 * The placeholder is sized in text units and centred vertically on the line, so it scales with the
 * font, while the icon inside stays at a fixed dp size.
 */
package app.presentation.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.theme.AppTheme

fun createAppInlineTextContent(
    @DrawableRes icon: Int,
    size: TextUnit = 1.5.em,
    contentDescription: String = "",
): InlineTextContent {
    // Width and height both use size, so the slot is square; with the default 1.5em and a 16sp
    // font, each side is 24sp.
    return InlineTextContent(
        placeholder = Placeholder(
            width = size,
            height = size,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
        ),
        children = {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The icon stays 18dp whatever the placeholder size, centred in the full-size box
                // and nudged 2dp down. A larger font widens the slot around the icon but does not
                // scale it.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .offset(y = 2.dp)
                        .align(Alignment.Center)
                        .size(18.dp),
                    tint = AppTheme.instance.colors.baseColors.icon,
                )
            }
        },
    )
}
