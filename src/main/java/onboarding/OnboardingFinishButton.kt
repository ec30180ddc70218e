/*
 * Shows a notification setup button that opens a 24-hour time picker. Picking a time stores it in
 * a local copy of the settings and sets two flags. One effect asks for POST_NOTIFICATIONS on API
 * 33 and above and then resets its flag. The other effect reads the permission status to set
 * enabled on the copy, and once a time has been picked and permission is granted, it passes the
 * copy out and moves on.
 */
package onboarding

import android.app.TimePickerDialog
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.AppButton
import app.presentation.common.AppLoadingImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import io.avt.presentation.settings.NotificationVO as NotificationSettings

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun OnboardingFinishButton(
    vo: NotificationSettings,
    isLoading: Boolean,
    onClickNext: () -> Unit,
    onNotificationSettingsChange: (NotificationSettings) -> Unit,
    modifier: Modifier = Modifier,
) {
    val postNotificationPermission =
        rememberPermissionState( android.Manifest.permission.POST_NOTIFICATIONS)
    val context = LocalContext.current
    var showTimePicker by remember { mutableStateOf(false) }
    // This flag turns true only after a time is picked. It gates saving, so a grant that comes
    // before any pick only updates enabled.
    var isTryEnable by remember { mutableStateOf(false) }
    // This copy is seeded from vo only on first composition, so later changes to vo do not reach
    // it. The dialog still reads its initial time from vo directly.
    var currentVo by remember { mutableStateOf(vo) }

    // изменение разрешения на уведомления -> обновление настроек
    LaunchedEffect(postNotificationPermission.status, isTryEnable) {
        // For example, if permission is already granted and the user picks 08:30, currentVo gets
        // hours 8, minutes 30 and enabled true, is saved, and then onClickNext runs.
        if (postNotificationPermission.status is PermissionStatus.Granted) {
            currentVo = currentVo.copy(enabled = true)
            // сохраняем настройки и идём дальше только после выбора времени пользователем
            if (isTryEnable) {
                onNotificationSettingsChange(currentVo)
                onClickNext()
            }
        } else if (postNotificationPermission.status is PermissionStatus.Denied) {
            // When permission is denied, nothing is saved and onClickNext is not called, so the
            // user stays on this step.
            currentVo = currentVo.copy(enabled = false)
        }
    }

    // клик по кнопке -> пользователь выбирает время -> показ запроса на разрешение уведомлений
    LaunchedEffect(showTimePicker) {
        if (showTimePicker) {
            if (Build.VERSION.SDK_INT >= 33) {
                when(postNotificationPermission.status){
                    // доступ пользователь уже когда-то разрешил
                    is PermissionStatus.Granted -> {}
                    // доступ не давался/пользователь отклонил
                    is PermissionStatus.Denied -> postNotificationPermission.launchPermissionRequest()
                }
            }
            // The flag is reset so a later pick can set it to true again and restart this effect;
            // if it stayed true, a new pick would not trigger another request.
            showTimePicker = false
        }
    }

    // The dialog is rebuilt on each recomposition, and the final true selects 24-hour format.
    val timePickerDialog = TimePickerDialog(
        context,
        R.style.CustomDatePickerDialog,
        { _, hours: Int, minutes: Int ->
            currentVo = currentVo.copy(hours = hours, minutes = minutes)
            isTryEnable = true
            showTimePicker = true
        },
        vo.hours,
        vo.minutes,
        true
    )

    // The button is disabled while loading, which also stops the picker from opening during that
    // time.
    AppButton(
        text = stringResource(R.string.screen_onboarding_notification_button),
        loading = isLoading,
        modifier = modifier,
        enabled = !isLoading,
        onClick = { timePickerDialog.show() },
        icon ={
            if (isLoading) {
                AppLoadingImage(
                    colorFilter = it,
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.settings_notification),
                    contentDescription = stringResource(R.string.screen_onboarding_button_letsstart),
                    colorFilter = it,
                )
            }
        },
    )
}
