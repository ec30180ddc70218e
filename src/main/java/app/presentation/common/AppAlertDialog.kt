package app.presentation.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun AppAlertDialog(
    visible: Boolean,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
    title: String,
    text: String,
    confirm: String,
    dismiss: String,
) {
    // When visible is false nothing is composed, so the dialog disappears without calling
    // onDismissClick.
    if (visible) {
        val containerColor = AppTheme.instance.colors.surface.value
        val shape = RoundedCornerShape(10.dp)
        // onDismissRequest shares onDismissClick, so an outside tap or back press acts like the
        // dismiss button.
        AlertDialog(
            onDismissRequest = onDismissClick,
            confirmButton = {
                AppTextButton(text = confirm, onClick = onConfirmClick)
            },
            dismissButton = {
                AppTextButton(text = dismiss, onClick = onDismissClick)
            },
            title = { AppTextHeadlineSmall(title) },
            text = { AppTextTitleSmall(text) },
            shape = shape,
            backgroundColor = containerColor
        )
    }
}
