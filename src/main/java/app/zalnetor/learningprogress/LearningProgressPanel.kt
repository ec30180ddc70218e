/*
 * Renders a collapsible learning-progress panel. The progress bar is always visible. A caption
 * above it and a row below it with the next-review label and a reset button slide in and out
 * together when the value object's expanded flag changes. The review interval becomes a bar step
 * through RepeatIntervalMapper, and the label's text and colour come from
 * learningProgressPanelLabel.
 */
package app.zalnetor.learningprogress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.theme.AppTheme
import app.lexeme.ui.LexemeLearningProgressBar
import org.threeten.bp.format.TextStyle
import unnamed.AppTextButton
import java.util.Locale

@Composable
fun learningProgressPanel(vo: LearningProgressVO, modifier: Modifier = Modifier,
                          onResetProgressClicked: () -> Unit) {
    // Intervals are grouped into buckets, so 14 days gives step 5 because it lies in 11..20.
    val mappedIntervalForProgressBar = RepeatIntervalMapper.toBucket(vo.reviewIntervalDays)
    // animateContentSize makes the column's height follow the two animated sections instead of
    // jumping.
    Column(modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The caption expands from its bottom edge, so it seems to grow upward out of the bar.
        AnimatedVisibility(visible = vo.isExpanded, modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
            enter = expandVertically(animationSpec = tween(300), expandFrom = Alignment.Bottom) +
                fadeIn(animationSpec = tween(200)),
            exit = shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Bottom) +
                fadeOut(animationSpec = tween(200)),
            content = Singletons.labelLambda)
        LexemeLearningProgressBar(mappedIntervalForProgressBar)
        // This block mirrors the caption block but is anchored at the top, so the row unfolds
        // downward from the bar with the same durations and flag.
        AnimatedVisibility(visible = vo.isExpanded, modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
            enter = expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top) +
                fadeIn(animationSpec = tween(200)),
            exit = shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top) +
                fadeOut(animationSpec = tween(200))) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                // The label takes whatever width the wrapped button leaves, and the button is
                // greyed out when resetIsEnabled is false.
                learningProgressPanelLabel(vo, modifier = Modifier.weight(1f))
                AppTextButton(stringResource(R.string.screen_lexeme_repeatinterval_reset),
                    onResetProgressClicked, enabled = vo.resetIsEnabled,
                    modifier = Modifier.wrapContentWidth(), TextAlign.Center, null)
            }
        }
    }
}

@Composable
fun learningProgressPanelLabel(vo: LearningProgressVO, modifier: Modifier = Modifier) {
    // From 200 days on, the interval counts as learned, which sets both the colour and the learned
    // message.
    val isLearnedProgress = vo.reviewIntervalDays >= 200
    val color by animateColorAsState(if (isLearnedProgress) AppTheme.colors.learned.main else
            AppTheme.colors.learning.main, tween(300))
    val text = vo.nextReviewDate.let { date ->
        when {
            // The overdue check comes first, so a past date shows the today message even for a
            // learned interval. A date equal to the current date is not before it and falls
            // through to the later branches.
            date < vo.currentDate -> {
                stringResource(R.string.screen_lexeme_repeatinterval_nextdate,
                    stringResource(R.string.screen_lexeme_repeatinterval_today))
            }
            isLearnedProgress -> {
                stringResource(R.string.screen_lexeme_repeatinterval_learned)
            }
            else -> {
                // The day of month and full month name use the default locale, so day 3 of March
                // becomes "3 March" inside the next-date string.
                stringResource(R.string.screen_lexeme_repeatinterval_nextdate,
                    date.dayOfMonth.toString() + " " +
                            date.month.getDisplayName(TextStyle.FULL, Locale.getDefault()))
            }
        }
    }
    Text(text = text, modifier = modifier, color = color,
        style = AppTheme.typography.body.medium)
}
