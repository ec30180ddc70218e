/*
 * Shows the confirmation dialog for removing a lexeme by passing fixed localized texts to the
 * shared alert dialog.
 */
package app.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R

@Composable
fun VocabularyRemoveLexemeDialog(
    isOpen: Boolean,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // Visibility and both button actions come from the caller; only the four strings are fixed
    // here.
    AppAlertDialog(
        visible = isOpen,
        onConfirmClick = onConfirmClick,
        onDismissClick = onDismissClick,
        title = stringResource(R.string.dialog_removelexeme_title),
        text = stringResource(R.string.dialog_removelexeme_text),
        confirmText = stringResource(R.string.dialog_removelexeme_confirm),
        dismissText = stringResource(R.string.dialog_removelexeme_dismiss),
    )
}
