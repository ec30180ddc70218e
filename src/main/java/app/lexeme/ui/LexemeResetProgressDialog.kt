/*
 * Shows a confirm or dismiss alert for resetting learning progress. Visibility and both callbacks
 * go straight to AppAlertDialog, and the texts come from string resources. The caller owns
 * isVisible and must set it back to false inside its callbacks to close the dialog.
 */
package app.lexeme.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.AppAlertDialog

@Composable
fun LexemeResetProgressDialog(
    isVisible: Boolean,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    AppAlertDialog(
        visible = isVisible,
        onConfirmClick = onConfirmClick,
        onDismissClick = onDismissClick,
        title = stringResource(R.string.dialog_lexemeresetprogress_title),
        text = stringResource(R.string.dialog_lexemeresetprogress_text),
        confirmText = stringResource(R.string.dialog_lexemeresetprogress_cofirm),
        dismissText = stringResource(R.string.dialog_lexemeresetprogress_dismiss),
    )
}
