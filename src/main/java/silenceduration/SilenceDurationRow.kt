package silenceduration

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import io.avt.presentation.settings.PlayerSettings

@Composable
fun SettingsSilenceDurationRow(
  vo: PlayerSettings,
  modifier: Modifier = Modifier
) {

  // Shows the saved vo.silenceDurationSec, not the dialog draft. The description string appears as
  // the label button's hint.
  settings.composable.SettingsRow.showRow(
    title = stringResource(R.string.screen_settings_silence),
    value = stringResource(R.string.screen_settings_silence_val, vo.silenceDurationSec),
    showLabelButton = true,
    labelButtonIconRes = R.drawable.dot,
    labelButtonHintText = stringResource(R.string.screen_settings_silence_description),
    modifier = modifier
  )
}
