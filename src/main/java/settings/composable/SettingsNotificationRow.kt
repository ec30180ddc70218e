/*
 * Renders the reminder settings row: an icon, a label, the formatted reminder time and a switch
 * whose changes go out through onChange. Turning the switch on opens a 24-hour time picker seeded
 * with the current time. Picking a time reports an enabled, non-loading NotificationVO and raises
 * a local flag. On Android 13 and above, that flag makes the private helper ask for the
 * notification permission if it is not yet granted. Turning the switch off reports a copy with
 * enabled set to false.
 */
package settings.composable

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.theme.AppTheme
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import io.avt.presentation.settings.NotificationVO

@Composable
fun SettingsNotificationRow(
    vo: NotificationVO,
    onChange: (NotificationVO) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The flag lives only in composition state, not in NotificationVO, so it resets when the row
    // leaves the composition.
    var showNotificationPermissionsDialog by remember { mutableStateOf(false) }
    NotificationPermissionsDialog(
        vo = vo,
        onChange = onChange,
        enabled = showNotificationPermissionsDialog
    ) { showNotificationPermissionsDialog = it }
    // The dialog is rebuilt on each recomposition, so it always opens at the latest vo.hours and
    // vo.minutes; the final true selects 24-hour mode.
    val timePickerDialog = TimePickerDialog(
        context, R.style.CustomDatePickerDialog,
        { _: TimePicker, hours: Int, minutes: Int ->
            onChange(NotificationVO(enabled = true, hours = hours, minutes = minutes, isLoading = false))
            // The flag is raised only after a time is reported. If the helper shows nothing,
            // because of an older Android version or an already granted permission, the flag stays
            // true, since only the dialog buttons clear it.
            showNotificationPermissionsDialog = true
        }, vo.hours, vo.minutes, true
    )

    Row( horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = modifier ) {
        Icon(painter = painterResource(id = R.drawable.settings_notification),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterVertically).padding(end = 8.dp),
            tint = AppTheme.colors.content.primary
        )
        Text(
            text = stringResource(R.string.screen_settings_notification_reminders),
            modifier = Modifier.align(Alignment.CenterVertically).wrapContentHeight(),
            style = AppTheme.typography.body.medium,
            color = AppTheme.colors.content.primary,
            textAlign = TextAlign.Start
        )
        // Weight 1 makes the time text fill the space between the label and the switch, which
        // pushes the switch to the end of the row.
        Text(
            text = vo.getFormattedTime(),
            modifier = Modifier.align(Alignment.CenterVertically).wrapContentHeight().fillMaxWidth().weight(1f).padding(start = 8.dp),
            style = AppTheme.typography.body.medium,
            color = AppTheme.colors.content.secondary,
            textAlign = TextAlign.Start
        )
        // Switching on reports nothing until a time is picked, so cancelling the picker leaves vo
        // unchanged. Switching off reports at once, and the switch is disabled while vo is
        // loading.
        Switch(
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
            checked = vo.enabled,
            onCheckedChange = {
                if(it) timePickerDialog.show()
                else onChange(vo.copy(enabled = false))
            },
            enabled = vo.isLoading.not(),
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppTheme.colors.accent.tertiary,
                uncheckedThumbColor = AppTheme.colors.content.primary,
                uncheckedTrackColor = AppTheme.colors.content.tertiary,
                checkedTrackColor = AppTheme.colors.content.tertiary,
            )
        )
    }
}

// On Android 13+ asks for the notification permission once a reminder time has been picked.
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun NotificationPermissionsDialog(
    vo: NotificationVO,
    onChange: (NotificationVO) -> Unit,
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
) {
    // Both the flag and API 33 are required, because POST_NOTIFICATIONS is a runtime permission
    // only from that level.
    if (enabled && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
    ) {
        val notificationPermissionState = rememberPermissionState(
            permission = android.Manifest.permission.POST_NOTIFICATIONS
        )

        if(notificationPermissionState.status.isGranted.not()) {
            // Both buttons clear the flag first so the dialog closes. Confirming keeps the
            // reminder enabled and starts the system request, while dismissing also reports the
            // reminder as disabled.
            SettingsNotificationPermissionsDialog(
                visible = enabled,
                onConfirmClick = {
                    onEnabledChange(false)
                    notificationPermissionState.launchPermissionRequest()
                },
                onDismissClick = {
                    onEnabledChange(false)
                    onChange(vo.copy(enabled = false))
                }
            )
        }
    }
}
