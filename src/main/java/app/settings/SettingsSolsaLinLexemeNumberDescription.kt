/*
 * Renders the daily-training description: a centered title above two left-aligned bullet lines,
 * the first for the number of words and the second for the minutes. Both lines are read from
 * string resources and passed through buildColoredString. That function highlights the text after
 * the first colon, so it expects each resource to put its number after a colon.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppTextTitleSmallInlineContent
import app.presentation.common.highlightFirst
import app.theme.AppTheme

@Composable
fun SettingsSolsaLinLexemeNumberDescription(
    amountOfWords: Int,
    trainingDurationMinutes: Int,
    modifier: Modifier = Modifier
) {
    // trainingDurationMinutes is passed twice: once to choose the plural form and once as the
    // format argument.
    val minutesText = LocalContext.current.resources.getQuantityString(
        R.plurals.screen_settings_daily_training_lexeme_number_minutes,
        trainingDurationMinutes,
        trainingDurationMinutes,
    ).buildColoredString()
    val amountText = stringResource(
        R.string.screen_settings_daily_training_lexeme_number_amount_of_words,
        amountOfWords
    ).buildColoredString()
    // Word count comes first, then minutes, each prefixed with a bullet and separated by a
    // newline.
    val text = buildAnnotatedString {
        append("· ")
        append(amountText)
        append("\n")
        append("· ")
        append(minutesText)
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom
    ) {
        Text(
            text = stringResource(R.string.screen_settings_daily_training_lexeme_number_title),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleSmall,
        )
        // Start alignment keeps the bullet lines flush left while the title above stays centered.
        AppTextTitleSmallInlineContent(
            text = text,
            textAlign = TextAlign.Start,
            modifier = Modifier.align(Alignment.Start)
        )
    }
}

// Highlights everything after the first colon.
@Composable
private fun String.buildColoredString(): AnnotatedString {
    // When there is no colon, indexOf returns -1, so substring(0) highlights the whole string. For
    // example, "Words: 7" gives " 7".
    val number = substring(indexOf(":") + 1)
    return highlightFirst(this, number, AppTheme.colors.highlight)
}
