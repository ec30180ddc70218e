/*
 * Composes the playlist-finished panel as a centered column: a small headline above a message.
 * Both texts come from string resources, are centered across the full width, and use the dialog
 * text color and one shared theme shadow.
 */
package panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.player.composable.DialogDimens
import app.presentation.common.AppTextHeadlineSmall
import app.presentation.common.AppTextTitleSmallInlineContent
import app.theme.AppTheme
import app.zalnetor.avt.R

/**
 * The panel shown when the playlist has finished, in the style of the other player panels.
 */
@Composable
fun PlayerPanelEnded(modifier: Modifier = Modifier) {
    // The shadow is read once and passed to both texts, so the title and the message always match.
    val textShadow = AppTheme.getTextShadow()
    // The caller's modifier sets the column's size, and Arrangement.Center centers the two texts
    // vertically within whatever height it gives.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppTextHeadlineSmall(
            text = stringResource(R.string.screen_player_ended_title),
            textAlign = TextAlign.Center,
            textColor = DialogDimens.Color,
            textShadow = textShadow,
            modifier = Modifier.fillMaxWidth(),
        )
        // The resource string is wrapped in an AnnotatedString because this component takes one;
        // the text carries no extra styling.
        AppTextTitleSmallInlineContent(
            text = AnnotatedString(stringResource(R.string.screen_player_ended_message)),
            textAlign = TextAlign.Center,
            textColor = DialogDimens.Color,
            textShadow = textShadow,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
