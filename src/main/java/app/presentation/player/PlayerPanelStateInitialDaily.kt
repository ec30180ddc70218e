/*
 * Renders the panel for the initial daily state as a centered title above a message. When
 * isHintTextsVisible is true, the message is one fixed string, centered across the full width.
 * Otherwise it is a bulleted summary of total words, new words and approximate duration, aligned
 * to the start. In each summary line, buildColoredString colors the text after the first colon.
 * The Context is taken once in the root composable and passed down for plural lookups.
 */
package app.presentation.player

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.zalnetor.avt.R
import app.player.composable.DialogDimens
import app.presentation.common.AppTextHeadlineSmall
import app.presentation.common.AppTextTitleSmallInlineContent
import app.theme.AppTheme
import lexeme.example.PlayerPanelState

@Composable
fun PlayerPanelStateInitialDaily(
    data: PlayerPanelState.InitialDailyState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val textShadow = AppTheme.instance.getTextShadow()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        title(data, textShadow)
        message(
            data, context, textShadow,
            if (data.isHintTextsVisible) Modifier.fillMaxWidth() else Modifier.align(Alignment.Start)
        )
    }
}

@Composable
private fun message(
    vo: PlayerPanelState.InitialDailyState,
    context: Context,
    textShadow: Shadow?,
    modifier: Modifier
) {
    // The hint branch wraps a plain string with no styling, so only the summary branch carries
    // colored parts.
    val messageText = if (vo.isHintTextsVisible) AnnotatedString.Builder().apply {
        append(stringResource(R.string.screen_player_initial_message_first))
    }.toAnnotatedString() else buildMessageText(vo, context)

    AppTextTitleSmallInlineContent(
        text = messageText,
        textAlign = if (vo.isHintTextsVisible) TextAlign.Center else TextAlign.Start,
        textColor = DialogDimens.Color,
        textShadow = textShadow,
        modifier = modifier,
    )
}

@Composable
private fun buildMessageText(
    vo: PlayerPanelState.InitialDailyState,
    context: Context
): AnnotatedString {
    // ":" marks where coloring starts. For a line such as "Words: 40", "Words:" stays plain and "
    // 40" gets the accent color.
    val totalWords = buildColoredString(
        stringResource(R.string.screen_player_initial_total_words_amount, vo.lexemesAmount),
        ":"
    )
    // A zero count yields an empty string, which buildColoredString returns unstyled; the line is
    // also left out of the summary below.
    val newWords = buildColoredString(
        if (vo.newLexemesNum == 0) "" else stringResource(
            R.string.screen_player_initial_new_words_amount, vo.newLexemesNum
        ), ":"
    )
    // Whole minutes, already rounded up (2.1 minutes becomes 3). That value both picks the plural
    // form and fills the number.
    val intMinutes = vo.durationMinutes
    val duration = buildColoredString(
        context.resources.getQuantityString(
            R.plurals.screen_player_initial_approximate_duration, intMinutes, intMinutes
        ), ":"
    )
    // Lines are joined with "\n" and each starts with a middle-dot bullet. The duration line comes
    // last and has no trailing newline.
    val messageText = buildAnnotatedString {
        append("\u00b7 ")
        append(totalWords)
        append("\n")
        // This check must match the zero test above; otherwise an empty bullet line would appear.
        if (vo.newLexemesNum != 0) {
            append("\u00b7 ")
            append(newWords)
            append("\n")
        }
        append("\u00b7 ")
        append(duration)
    }
    return messageText
}

@Composable
private fun title(vo: PlayerPanelState.InitialDailyState, textShadow: Shadow?) {
    val title =
        if (vo.isHintTextsVisible) stringResource(R.string.screen_player_initial_title_first)
        else stringResource(R.string.screen_player_initial_title)
    AppTextHeadlineSmall(
        text = title,
        textColor = DialogDimens.Color,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth(),
        textShadow = textShadow,
    )
}

// Colors the part of the text that follows the first occurrence of [symbols].
@Composable
private fun buildColoredString(text: String, symbols: String): AnnotatedString {
    // If either string is empty, the text comes back with no spans.
    if (symbols.isEmpty() || text.isEmpty()) return AnnotatedString(text)

    // indexOf gives -1 when the symbols are absent, so adding 1 makes 0, the not-found value
    // checked next. Otherwise it points just past the first character of the match. In "Words: 40"
    // the colon is at 5, which gives 6.
    val symbolsIdx = text.indexOf(symbols) + 1
    val txtLen: Int = text.length
    if (symbolsIdx != 0) return AnnotatedString.Builder().apply {
        append(text.substring(0, symbolsIdx))
        withStyle(SpanStyle(color = AppTheme.instance.colors.accent.highlight)) {
            append(text.substring(symbolsIdx, txtLen))
        }
        append(text.substring(txtLen))
    }.toAnnotatedString()
    // Reached only when the symbols are not in the text; the whole string stays uncolored.
    return AnnotatedString(text)
}
