/*
 * Shows a Material alert dialog with a title, body text, and confirm and dismiss text buttons,
 * styled with the theme's main surface color and 10dp rounded corners.
 */
package app.presentation.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import unnamed.AppTextButton

@Composable
fun AppAlertDialog(
    visible: Boolean,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
    title: String,
    text: String,
    confirmText: String,
    dismissText: String,
) {
    // Nothing is composed while visible is false, so the dialog closes only when the caller sets
    // visible to false.
    if (visible) {
        val containerColor = AppTheme.instance.colors.surface.main
        val shape = RoundedCornerShape(10.dp)
        // Back presses and outside taps call onDismissClick, the same callback as the dismiss
        // button, so both paths act the same.
        AlertDialog(
            onDismissRequest = onDismissClick,
            confirmButton = {
                AppTextButton(text = confirmText, onClick = onConfirmClick)
            },
            dismissButton = {
                AppTextButton(text = dismissText, onClick = onDismissClick)
            },
            title = { AppTextHeadlineSmall(title) },
            text = { AppTextTitleSmall(text) },
            shape = shape,
            backgroundColor = containerColor
        )
    }
}
