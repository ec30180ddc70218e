/*
 * Settings row that opens the privacy policy page in an external viewer when tapped. If starting
 * the view intent throws, a short toast reports the error instead.
 */
package settings.composable

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R

@Composable
fun SettingsPrivacyPolicyRow(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // The result callback is empty; the launcher only starts the view intent, and its result is
    // ignored.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), onResult = {})
    SettingsRow(
        title = stringResource(R.string.screen_settings_privacy_label),
        value = "",
        selected = true,
        iconRes = R.drawable.dot,
        description = stringResource(R.string.screen_settings_privacy_description),
        modifier = modifier.clickable {
            // The broad catch also covers the case where no installed app can handle the view
            // intent.
            try {
                launcher.launch(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy-policy-1")
                    )
                )
            } catch (e: Exception) {
                Toast.makeText(context, "Error opening the link", Toast.LENGTH_SHORT).show()
            }
        }
    )
}
