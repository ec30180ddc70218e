/*
 * Renders the prompt shown after a negative reaction: a centered title and message above a row of
 * two text buttons, skip and provide feedback. The composable keeps no state of its own. Each
 * button only calls the callback the caller passes in, so any navigation or dismissal happens in
 * the caller.
 */
package app.rateapp.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppTextTitleLarge
import app.presentation.common.AppTextTitleSmall
import unnamed.AppTextButton

@Composable
fun RateAppNegative(
    onProvideFeedbackClick: () -> Unit,
    onSkipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its own constraints or padding apply
    // before fillMaxWidth and wrapContentSize are added.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth is needed for TextAlign.Center to center the title across the whole column,
        // since the column itself aligns children to the start.
        AppTextTitleLarge(
            text = stringResource(id = R.string.screen_rateapp_negative_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        AppTextTitleSmall(
            text = stringResource(id = R.string.screen_rateapp_negative_text),
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        // Arrangement.End pushes both buttons to the trailing edge, with skip placed before
        // feedback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppTextButton(
                text = stringResource(id = R.string.screen_rateapp_negative_button_skip),
                modifier = Modifier.padding(horizontal = 4.dp),
                icon = RateAppNegativeComposables.dislikeIcon,
                onClick = onSkipClick
            )
            // The gap between the buttons is skip's 4dp end padding plus this 8dp start padding,
            // 12dp in all.
            AppTextButton(
                text = stringResource(id = R.string.screen_rateapp_negative_button_feedback),
                modifier = Modifier.padding(start = 8.dp),
                icon = RateAppNegativeComposables.likeIcon,
                onClick = onProvideFeedbackClick
            )
        }
    }
}
