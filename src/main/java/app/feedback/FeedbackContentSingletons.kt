/*
 * Holds composable lambdas as object properties so that each one is a single shared instance.
 * FeedbackContent's decoration box uses placeholderContent. previewSendingContent renders
 * FeedbackContent in the Sending state, with no-op callbacks, inside a ColumnScope receiver.
 */
package app.feedback

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.zalnetor.avt.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import io.avt.presentation.feedback.FeedbackViewModel
import androidx.compose.material.Text

internal object FeedbackContentSingletons {
    val placeholderContent: @Composable () -> Unit = {
        Text(stringResource(R.string.screen_feedback_placeholder))
    }

    val previewSendingContent: @Composable ColumnScope.() -> Unit = {
        FeedbackContent(
            state = FeedbackViewModel.FeedbackState.Sending,
            onBackClick = {},
            onSendClick = {},
            modifier = Modifier.fillMaxSize()
        )
    }
}
