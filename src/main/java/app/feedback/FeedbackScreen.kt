/*
 * Shows the feedback form from the view model's state and handles its two actions, back and send.
 * The state is collected with lifecycle awareness, so collection pauses while the screen is below
 * the started state. Both actions run in the composable's coroutine scope. Back hides the keyboard
 * and navigates after 500 ms. Send waits for the view model's result and turns each of its three
 * outcomes into a toast.
 */
package app.feedback

import android.widget.Toast
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.activity.FeedbackService
import app.zalnetor.avt.R
import app.theme.AppTheme
import io.avt.presentation.feedback.FeedbackViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FeedbackScreen(
    viewModel: FeedbackViewModel,
    navigateBack: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    // This scope is tied to the composition, so leaving the screen cancels any pending send or
    // delayed back navigation.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // stringResource can only be called during composition, so the messages are resolved here and
    // captured by the send lambda, which runs later inside a coroutine.
    val successMessage = stringResource(R.string.screen_feedback_success)
    val errorMessage = stringResource(R.string.screen_feedback_error)
    val tooManyRequestsMessage = stringResource(R.string.screen_feedback_too_many_requests)

    // Hides the keyboard first and navigates back after a short delay
    val onBack: () -> Unit = remember {
        {
            keyboardController?.hide()
            scope.launch {
                // If the screen leaves composition during this delay, the coroutine is cancelled
                // and navigateBack is not called.
                delay(500)
                navigateBack()
            }
        }
    }

    // imePadding pads the screen by the keyboard's height, so the form stays visible while the
    // user types.
    FeedbackContent(
        modifier = AppTheme.screenModifier.imePadding(),
        state = state,
        onBackClick = onBack,
        onSendClick = { feedback ->
            scope.launch {
                // sendFeedback suspends, so the toast appears only once a result arrives; the
                // rate-limit message stays up longer.
                when (viewModel.sendFeedback(feedback)) {
                    FeedbackService.FeedbackResult.Success -> {
                        Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
                    }

                    FeedbackService.FeedbackResult.Error -> {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                    }

                    FeedbackService.FeedbackResult.TooManyRequests -> {
                        Toast.makeText(context, tooManyRequestsMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    )
}
