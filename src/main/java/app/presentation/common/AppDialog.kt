/*
 * Shows a rounded, theme-coloured dialog while a visible flag is true. One overload puts a
 * dismiss/confirm button row under the caller's content, and the other shows the content alone.
 * The object forwards its own parameter names to the button overload.
 */
package app.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import unnamed.AppTextButton

val contentPadding: Dp = 16.dp

/**
 * The dialog's padding and its confirm/dismiss form under the names callers use.
 */
object AppDialog {
    /**
     * Uses the full name because the plain name here would resolve to this property itself, not
     * the top-level value.
     */
    val contentPadding: Dp = app.presentation.common.contentPadding

    /**
     * Passes its arguments in order to the six-parameter AppDialog, so a null onConfirm or
     * confirmText leaves out the confirm button.
     */
    @Composable
    fun showDialog(
        visible: Boolean,
        onConfirm: (() -> Unit)?,
        onDismiss: () -> Unit,
        confirmText: String?,
        dismissText: String,
        content: @Composable () -> Unit
    ) = AppDialog(visible, onConfirm, onDismiss, confirmText, dismissText, content)
}

@Composable
fun AppDialog(
    visible: Boolean,
    onConfirmClick: (() -> Unit)?,
    onDismissClick: () -> Unit,
    confirmText: String?,
    dismiss: String,
    content: @Composable () -> Unit
) {
    // With visible false nothing is composed, so the caller owns the flag and must clear it in
    // onDismissClick for back presses and outside taps to close the dialog.
    if (visible) {
        androidx.compose.ui.window.Dialog(onDismissRequest = { onDismissClick() }) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = AppTheme.colors.surfaceVariant
            ) {
                Column(
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 8.dp)
                ) {
                    content()
                    // Dismiss comes first in an end-aligned row, so a shown confirm button lands
                    // at the far edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = contentPadding, end = contentPadding, top = 16.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        AppTextButton(
                            text = dismiss,
                            onClick = onDismissClick
                        )
                        // The confirm button is shown only when both its text and its action are given
                        if (confirmText != null && onConfirmClick != null) AppTextButton(
                            text = confirmText,
                            onClick = onConfirmClick
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun AppDialog(
    visible: Boolean,
    onDismissClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Same shell without the button row, so the content must supply its own way to close and its
    // own horizontal padding.
    if (visible) {
        androidx.compose.ui.window.Dialog(onDismissRequest = { onDismissClick() }) {
            Surface(
                shape = RoundedCornerShape(8.dp),
                color = AppTheme.colors.surfaceVariant
            ) {
                Column(
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 8.dp)
                ) {
                    content()
                }
            }
        }
    }
}
