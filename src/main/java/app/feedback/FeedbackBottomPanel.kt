/*
 * Draws the feedback screen's bottom bar: a back button, and a send button whose enabled flag and
 * icon come from the view model's FeedbackState. Pressing send passes the plain text of the given
 * TextFieldValue to onSendClick. Any selection or composition data in that value is dropped.
 */
package app.feedback

import androidx.compose.runtime.Composable
import app.zalnetor.avt.R
import app.presentation.common.AppButton
import app.presentation.common.AppButtonBack
import app.presentation.common.AppLoadingImage
import app.presentation.common.AppPanelBottom
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.avt.presentation.feedback.FeedbackViewModel
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.Image

@Composable
fun feedbackBottomPanel(
    onBackClick: () -> Unit,
    onSendClick: (String) -> Unit,
    feedbackText: TextFieldValue,
    state: FeedbackViewModel.FeedbackState,
) {
    // The send button is enabled only in Idle. While Sending or after Success, its icon still
    // shows the state, but further presses are blocked.
    AppPanelBottom(
        content = {
            AppButtonBack(onBackClick)
            AppButton(
                text = stringResource(R.string.screen_feedback_button_send_feedback),
                enabled = state == FeedbackViewModel.FeedbackState.Idle,
                onClick = { onSendClick(feedbackText.text) }
            ) { colorFilter ->
                when (state) {
                    // Every icon branch applies the colorFilter that AppButton supplies. This
                    // keeps the icon tinted to match the button's enabled or disabled look.
                    FeedbackViewModel.FeedbackState.Idle ->
                        Image(
                            painter = painterResource(R.drawable.feedback_send),
                            contentDescription = stringResource(R.string.screen_feedback_button_send_feedback_description),
                            colorFilter = colorFilter
                        )
                    // Shows a loading indicator in place of the icon while the send is in
                    // progress.
                    FeedbackViewModel.FeedbackState.Sending -> AppLoadingImage(colorFilter)
                    // In Success the button shows the success icon but stays disabled, because
                    // state is not Idle. Any state other than these three leaves the button with
                    // no icon.
                    FeedbackViewModel.FeedbackState.Success ->
                        Image(
                            painter = painterResource(R.drawable.feedback_success),
                            contentDescription = stringResource(R.string.screen_feedback_button_success),
                            colorFilter = colorFilter
                        )
                    else -> {
                        // do nothing
                    }
                }
            }
        },
    )
}
