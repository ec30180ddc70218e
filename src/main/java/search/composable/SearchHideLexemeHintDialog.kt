/*
 * Shows a dialog that explains hiding lexemes. It has a single dismiss button, because the confirm
 * action and its text are null. The caller controls visibility through isVisible and closes the
 * dialog from onDismissClick.
 */
package search.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.AppDialog
import app.theme.AppTheme

@Composable
fun SearchHideLexemeHintDialog(isVisible: Boolean, onDismissClick: () -> Unit) {
    AppDialog(
        visible = isVisible,
        onConfirmClick = null,
        onDismissClick = onDismissClick,
        confirmText = null,
        dismiss = stringResource(R.string.screen_search_hint_hide_button),
        content =
        @Composable
        {
            Text(
                text = stringResource(R.string.screen_search_hint_hide_body),
                style = AppTheme.typography.body.regular,
            )
        },
    )
}
