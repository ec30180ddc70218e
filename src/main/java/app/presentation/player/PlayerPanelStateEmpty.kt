/*
 * Shows the player's empty state: a headline, then a body sentence with a small icon drawn inline
 * between its text pieces. Both texts are start-aligned and use the dialog color and the theme's
 * text shadow. The body is an AnnotatedString holding a placeholder, which is filled from the
 * inline content map by matching key.
 */
package app.presentation.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.zalnetor.avt.R
import app.player.composable.DialogDimens
import app.presentation.common.AppTextHeadlineSmall
import app.presentation.common.AppTextTitleSmallInlineContent
import app.presentation.common.createAppInlineTextContent
import app.theme.AppTheme
import androidx.compose.ui.text.style.TextAlign

@Composable
fun PlayerPanelStateEmpty(modifier: Modifier = Modifier) {
    // Read once and passed to both texts, so the headline and the body share one shadow.
    val textShadow = AppTheme.getTextShadow()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Built from three string pieces so the inline icon sits between the first and third
        // strings.
        val text =
            buildAnnotatedString {
                append(stringResource(R.string.screen_player_empty_text_1))
                // "icon_playlist" must match the key in inlineContent below, or the icon
                // is not drawn; the second string is the placeholder's alternate text.
                appendInlineContent("icon_playlist", stringResource(R.string.screen_player_empty_text_2))
                append(stringResource(R.string.screen_player_empty_text_3))
            }
        // Inline content for the placeholder. Its description string is the label accessibility
        // services read for the icon.
        val bookmarkIcon =
            createAppInlineTextContent(
                R.drawable.vocab_18,
                contentDescription = stringResource(R.string.screen_player_empty_icon_description),
            )
        // Fills the width so the start-aligned headline spans the column. The body text below is
        // given no width modifier.
        AppTextHeadlineSmall(
            text = stringResource(R.string.screen_player_empty_headline),
            textAlign = TextAlign.Start,
            textColor = DialogDimens.Color,
            textShadow = textShadow,
            modifier = Modifier.fillMaxWidth(),
        )
        // The map holds a single entry, so only the one placeholder in the text can render an
        // icon.
        AppTextTitleSmallInlineContent(
            text = text,
            textAlign = TextAlign.Start,
            inlineContent = mapOf("icon_playlist" to bookmarkIcon),
            textColor = DialogDimens.Color,
            textShadow = textShadow,
        )
    }
}
