/*
 * Shows the saved daily lexeme count from vo as a settings row that is always marked selected,
 * with a timer icon, title and description; it reflects only the stored value, never an unsaved
 * dialog draft.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import io.avt.presentation.settings.PlayerSettingsVO
import settings.composable.SettingsRow

@Composable
fun SettingsSolsaLinLexemeNumberRow(
	vo: PlayerSettingsVO,
	modifier: Modifier = Modifier,
) {
	SettingsRow(
		title = stringResource(R.string.screen_settings_daily_training_lexeme_number),
		value = vo.currentSolsaLinLexemesNumber.toString(),
		selected = true,
		iconRes = R.drawable.timer,
		description = stringResource(R.string.screen_settings_daily_training_lexeme_number_description),
		modifier = modifier,
	)
}
