/*
 * Renders the prompt shown after a positive reaction: a centered title and message above a
 * trailing-aligned row of "later" and "rate now" text buttons. It holds no state and does no work
 * itself. Each button only calls the lambda the caller supplies, so the caller decides what rating
 * now or postponing actually does.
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
fun RateAppPositive(
    onRateNowClick: () -> Unit,
    onMaybeLaterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied before fillMaxWidth and wrapContentSize, so outer padding
    // or size limits from the caller take effect first.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppTextTitleLarge(
            text = stringResource(id = R.string.screen_rateapp_positive_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        // This text has no fillMaxWidth, so TextAlign.Center centers lines only within the text's
        // measured width, and the column's Alignment.Start places that block at the start edge.
        AppTextTitleSmall(
            text = stringResource(id = R.string.screen_rateapp_positive_text),
            textAlign = TextAlign.Center
        )
        // Arrangement.End keeps both buttons at the trailing edge, with "later" before "rate now".
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppTextButton(
                text = stringResource(id = R.string.screen_rateapp_positive_button_later),
                modifier = Modifier.padding(horizontal = 4.dp),
                icon = RateAppPositiveSingletonsKt.dislikeIconLambda,
                onClick = onMaybeLaterClick
            )
            // The gap to the "later" button is its 4dp end padding plus this 8dp start padding,
            // 12dp in total.
            AppTextButton(
                text = stringResource(id = R.string.screen_rateapp_positive_button_ratenow),
                modifier = Modifier.padding(start = 8.dp),
                icon = RateAppPositiveSingletonsKt.likeIconLambda,
                onClick = onRateNowClick
            )
        }
    }
}
