/*
 * Builds the feedback entry as a generic SettingsRow with a localized title and icon; the caller's
 * modifier carries the tap handling.
 */
package settings.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R

@Composable
fun SettingsFeedbackRow(
    modifier: Modifier = Modifier
) {
    SettingsRow(
        stringResource(R.string.screen_settings_feedback),
        "",
        true,
        R.drawable.settings_feedback,
        null,
        modifier
    )
}
