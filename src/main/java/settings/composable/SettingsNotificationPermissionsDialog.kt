/*
 * Wraps the shared alert dialog in the notification permission strings. Visibility and both click
 * callbacks pass straight through, so the caller decides what confirming or dismissing does.
 */
package settings.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.AppAlertDialog

@Composable
fun SettingsNotificationPermissionsDialog(
    visible: Boolean,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // This function keeps no state of its own, so the dialog closes only when the caller changes
    // visible.
    AppAlertDialog(
        visible = visible,
        onConfirmClick = onConfirmClick,
        onDismissClick = onDismissClick,
        title = stringResource(R.string.screen_settings_notification_permission_title),
        text = stringResource(R.string.screen_settings_notification_permission_text),
        confirmText = stringResource(R.string.screen_settings_notification_permission_confirm),
        dismissText = stringResource(R.string.screen_settings_notification_permission_dismiss)
    )
}
