/*
 * Shows the end-of-training summary from a TrainingCompletedVO: a centered column with a title, a
 * streak element, a multi-line stats text and a closing line, plus a continue button pinned to the
 * bottom of the same Box. The VO's counts choose between singular and plural string resources.
 * Each word-count sentence is passed with its number and the accent color to highlightFirst, and
 * the results are joined into one annotated string.
 */
package presentation.trainingcompleted.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppTextHeadlineMedium
import app.presentation.common.AppTextTitleSmall
import app.presentation.common.AppTextTitleSmallInlineContent
import app.presentation.common.highlightFirst
import app.theme.AppTheme
import io.avt.presentation.trainingcompleted.TrainingCompletedVO
import unnamed.AppTextButton

@Composable
fun TrainingCompletedContent(
    vo: TrainingCompletedVO,
    onContinueTrainingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context gives access to Resources.getQuantityString, which the plural texts below need.
    val context = LocalContext.current
    // The stats column and the button box are siblings in this Box, so the column is centered in
    // the whole area while the button stays at the bottom edge.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.Center),
        ) {
            AppTextHeadlineMedium(
                text = stringResource(id = R.string.screen_trainingcompleted_title),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
            )

            // The streak gets the same day count as the text below, with 20dp of space under it.
            TrainingCompletedStreak(
                vo.daysInARow, Modifier
                    .padding(bottom = 20.dp),
            )

            // Any count of 1 or less, including 0, uses the fixed singular string; larger counts
            // go through the plural resource, e.g. 5 days passes 5 as the quantity.
            val daysText: String = if (vo.daysInARow <= 1) {
                stringResource(R.string.screen_trainingcompleted_text_days_one)
            } else {
                context.resources.getQuantityString(
                    R.plurals.screen_trainingcompleted_text_days_many,
                    vo.daysInARow,
                    vo.daysInARow,
                )
            }

            // The count is passed twice: once to pick the plural form and once as the format
            // argument that puts the number into the sentence.
            val practicedText: String = context.resources.getQuantityString(
                R.plurals.screen_trainingcompleted_text_practiced,
                vo.totalTrainingWordsNumber,
                vo.totalTrainingWordsNumber,
            )
            // highlightFirst gets the whole sentence and the count as text, e.g. "12", together
            // with the accent color.
            val practicedTextFormatted = highlightFirst(
                practicedText,
                vo.totalTrainingWordsNumber.toString(),
                AppTheme.colors.accent.primary,
            )

            val newText: String = context.resources.getQuantityString(
                R.plurals.screen_trainingcompleted_text_practiced_new,
                vo.totalNewWordsNumber,
                vo.totalNewWordsNumber,
            )
            val newTextFormatted = highlightFirst(
                newText,
                vo.totalNewWordsNumber.toString(),
                AppTheme.colors.accent.primary,
            )

            // Bullets are only shown when both stat lines are present.
            val showBothStats = vo.hasTrainingWordsBeyondNew() && vo.hasNewWords()

            // Trace: with both stats this gives days text, newline, "· practiced", newline, "·
            // new"; with only new words it gives days text, newline, new text with no bullet; with
            // neither it ends in the days text and a trailing newline.
            val statsVisibleString = buildAnnotatedString {
                append(daysText)
                append("\n")
                if (vo.hasTrainingWordsBeyondNew()) {
                    if (showBothStats) append("· ")
                    append(practicedTextFormatted)
                    // The separating newline is added only when a new-words line follows, so the
                    // practiced line has no blank line after it.
                    if (vo.hasNewWords()) {
                        append("\n")
                    }
                }
                if (vo.hasNewWords()) {
                    if (showBothStats) append("· ")
                    append(newTextFormatted)
                }
            }

            // The annotated string is passed whole, so the highlighted counts reach this text
            // composable.
            AppTextTitleSmallInlineContent(
                text = statsVisibleString,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textColor = AppTheme.colors.text.body,
                style = AppTheme.bodyTextStyle(),
                textAlign = TextAlign.Center,
            )

            AppTextTitleSmall(
                text = stringResource(R.string.screen_trainingcompleted_text_keep_going),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppTheme.colors.text.body,
                style = AppTheme.bodyTextStyle(),
                textAlign = TextAlign.Center,
            )
        }

        // defaultMinSize keeps the button area at least the theme's button height even when the
        // button measures smaller.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = AppTheme.dimens.buttonHeight)
                .align(Alignment.BottomCenter),
        ) {
            AppTextButton(
                text = stringResource(R.string.screen_trainingcompleted_button_continue),
                onClick = onContinueTrainingClick,
                modifier = Modifier
                    .align(Alignment.Center),
                icon = null,
            )
        }
    }
}
