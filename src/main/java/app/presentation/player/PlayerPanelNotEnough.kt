/*
 * Renders the panel for the not-enough-lexemes state as a column holding a centered headline above
 * a centered message. Each part switches to a separate "first" string resource when
 * isHintTextsVisible is true. The theme's text shadow is read once and handed to both parts. The
 * message is a plural string built from lexemeToAddNumber, with highlight spans applied in the
 * accent highlight color.
 */
package app.presentation.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.zalnetor.avt.R
import app.player.composable.DialogDimens
import app.presentation.common.AppTextHeadlineSmall
import app.presentation.common.AppTextTitleSmallInlineContent
import app.textutil.HighlightedText
import app.theme.AppTheme
import androidx.compose.ui.res.stringResource
import lexeme.example.PlayerPanelState
import app.textutil.toAnnotatedString

@Composable
fun PlayerPanelNotEnough(
    vo: PlayerPanelState.NotEnoughLexemesState,
    modifier: Modifier = Modifier,
) {
    // Read once here so the title and message share the same shadow value; it is nullable and is
    // passed on as is.
    val textShadow = AppTheme.instance.getTextShadow()
    Column(
        modifier = modifier,
         verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        title(vo, textShadow)
        message(vo, textShadow)
    }
}

@Composable
private fun title(vo: PlayerPanelState.NotEnoughLexemesState, textShadow: Shadow?) {
    // The hint flag picks the "first" wording; the message uses the same flag, so the two texts
    // always switch together.
    val title =
        if (vo.isHintTextsVisible) stringResource(R.string.screen_player_notenough_title_first)
        else stringResource(R.string.screen_player_notenough_title)
    AppTextHeadlineSmall(
        text = title,
        textColor = DialogDimens.Color,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth(),
        textShadow = textShadow,
    )
}

@Composable
private fun message(vo: PlayerPanelState.NotEnoughLexemesState, textShadow: Shadow?) {
    AppTextTitleSmallInlineContent(
        text = createMessage(vo),
        textAlign = TextAlign.Center,
        textColor = DialogDimens.Color,
        textShadow = textShadow,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
private fun createMessage(vo: PlayerPanelState.NotEnoughLexemesState): AnnotatedString {
    val context = LocalContext.current
    // One count does two jobs: it selects the plural form and it is also the format argument that
    // puts the number into the text.
    val highlights = vo.lexemeToAddNumber
    val messageText =
        if (vo.isHintTextsVisible) {
            context.resources.getQuantityString(
                R.plurals.screen_player_notenough_message_first,
                highlights,
                highlights,
            )
        } else {
            context.resources.getQuantityString(
                R.plurals.screen_player_notenough_message,
                highlights,
                highlights,
            )
        }

    // The count's decimal string, for example "3" when three lexemes are needed, is the pattern
    // passed with the message, and the result is converted using the accent highlight color.
    val hlText = HighlightedText.fromPatterns(messageText, vo.lexemeToAddNumber.toString())
        .toAnnotatedString(AppTheme.instance.colors.accent.highlight)
    return hlText
}
