/*
 * Shows a save/cancel dialog for picking the daily lexeme count, and keeps the pick as a local
 * draft until it is confirmed. The draft starts from the saved count in vo, the content writes
 * slider changes back into it, and the minutes estimate is recomputed from it on each
 * recomposition. Save passes the draft to onLexemeNumberChange and then closes, while cancel
 * closes and drops it.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.AppDialog
import solsalin.CardScheduler
import io.avt.presentation.settings.PlayerSettingsVO

@Composable
fun SettingsSolsaLinLexemeNumberDialog(
	visible: Boolean,
	vo: PlayerSettingsVO,

	onLexemeNumberChange: (lexemeNumber: Int) -> Unit,
	onUpgradeSubscriptionClick: () -> Unit,
	onClose: () -> Unit,
) {
	// Returning before remember takes the draft out of composition while the dialog is hidden, so
	// reopening seeds it again from vo.
	if (!visible) return

	var lexemeNumber by remember { mutableStateOf(vo.currentSolsaLinLexemesNumber) }
	val minutes = CardScheduler.weightedSpan(lexemeNumber, vo.currentSilenceDurationSec) / 60

	AppDialog.showDialog(
		visible = visible,
		onConfirm = {
			onLexemeNumberChange(lexemeNumber)
			onClose()
		},
		onDismiss = onClose,
		confirmText = stringResource(R.string.button_save),
		dismissText = stringResource(R.string.button_cancel),
	) {
		SettingsSolsaLinLexemeNumberDialogContent(
			selectedLexemeNumber = lexemeNumber,
			availableLexemeNumbers = vo.availableLexemeNumbers,
			isUpgradeSubscriptionButtonVisible = vo.isUpgradeSubscriptionButtonVisible,
			durationMinutes = minutes,
			onLexemeNumberChange = { lexemeNumber = it },
			onUpgradeSubscriptionClick = onUpgradeSubscriptionClick,

			modifier = Modifier.padding(horizontal = AppDialog.contentPadding),
		)
	}
}
