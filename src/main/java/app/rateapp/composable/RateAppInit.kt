/*
 * Lays out the first step of the rate-app flow as a column with a large title, a smaller body text
 * and a row of two icon buttons, all text taken from string resources. The two callbacks are only
 * wired to the buttons and nothing here holds state, so the caller decides what each tap leads to.
 */
package app.rateapp.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppTextTitleLarge
import app.presentation.common.AppTextTitleSmall
import androidx.compose.ui.text.style.TextAlign
import unnamed.AppTextButton

@Composable
fun RateAppInit(
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier starts the chain, so fillMaxWidth fills whatever width that modifier
    // leaves, and wrapContentHeight sizes the column to its three children.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppTextTitleLarge(
            text = stringResource(id = R.string.screen_rateapp_initial_title),
            textAlign = TextAlign.Start,
            modifier = Modifier.fillMaxWidth()
        )
        AppTextTitleSmall(
            text = stringResource(id = R.string.screen_rateapp_initial_text),
            textAlign = TextAlign.Start,
            modifier = Modifier.fillMaxWidth()
        )
        // Arrangement.End pushes both buttons to the trailing edge, and the negative button is
        // declared first, so in a left-to-right layout it sits to the left of the positive one.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.End,
        ) {
            AppTextButton(
                text = stringResource(id = R.string.screen_rateapp_initial_button_negative),
                onClick = onNegativeClick,
                modifier = Modifier.padding(horizontal = 4.dp),
                icon = RateAppInitComposables.dislikeIcon
            )
            // This 8.dp start padding adds to the 4.dp end padding of the negative button, which
            // leaves 12.dp between the two buttons.
            AppTextButton(
                text = stringResource(id = R.string.screen_rateapp_initial_button_positive),
                onClick = onPositiveClick,
                modifier = Modifier.padding(start = 8.dp),
                icon = RateAppInitComposables.likeIcon
            )
        }
    }
}
