/*
 * Shows the current app language as a settings row whose value is the locale's native name
 * followed by its flag.
 */
package settings.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.LocaleVO

@Composable
fun SettingsLocaleRow(
    locale: LocaleVO?,
    modifier: Modifier = Modifier
) = SettingsRow(
    title = stringResource(R.string.screen_settings_language),
    value = if(locale == null) "" else "${locale.nameNative} ${locale.flag}",
    selected = true,
    iconRes = R.drawable.settings_language,
    description = "Edit locale",
    modifier = modifier
)
