package silenceduration

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import io.avt.presentation.settings.PlayerSettingsVO

@Composable
fun SettingsSilenceDurationRow(
  vo: PlayerSettingsVO,
  modifier: Modifier = Modifier
) {

  // Shows the saved vo.currentSilenceDurationSec, not the dialog draft. The description string appears as
  // the chevron's content description.
  settings.composable.SettingsRow(
    title = stringResource(R.string.screen_settings_silence),
    value = stringResource(R.string.screen_settings_silence_val, vo.currentSilenceDurationSec),
    selected = true,
    iconRes = R.drawable.dot,
    description = stringResource(R.string.screen_settings_silence_description),
    modifier = modifier
  )
}
