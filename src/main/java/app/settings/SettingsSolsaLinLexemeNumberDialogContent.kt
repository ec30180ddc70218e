/*
 * Lays out the lexeme-number dialog: the description, a slider and, if requested, an upgrade
 * button. It keeps no state of its own. The caller owns selectedLexemeNumber and passes it to both
 * the description and the slider. onLexemeNumberChange goes straight to the slider, so the caller
 * must store the new value and pass it back in, or neither the description nor the slider will
 * change.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppPremiumButton

private val lexemeNumbers = listOf(5, 6, 7, 8, 9, 10)

@Composable
fun SettingsSolsaLinLexemeNumberDialogContent(
    selectedLexemeNumber: Int,
    availableLexemeNumbers: List<Int>,
    isUpgradeSubscriptionButtonVisible: Boolean,
    durationMinutes: Int,
    onLexemeNumberChange: (Int) -> Unit,
    onUpgradeSubscriptionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        SettingsSolsaLinLexemeNumberDescription(
            amountOfWords = selectedLexemeNumber,
            trainingDurationMinutes = durationMinutes,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )

        // The slider is always enabled here. The choices come from availableLexemeNumbers.
        SettingsSolsaLinLexemeNumberSlider(
            selectedLexemeNumber = selectedLexemeNumber,
            onLexemeNumberChange = onLexemeNumberChange,
            availableLexemeNumbers = availableLexemeNumbers,
            enabled = true
        )

        // The button is drawn only when the caller sets this flag, and a click is handed back
        // through onUpgradeSubscriptionClick.
        if (isUpgradeSubscriptionButtonVisible){
            AppPremiumButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 24.dp),
                text = stringResource(R.string.screen_settings_daily_training_lexeme_number_premium),
                onClick = onUpgradeSubscriptionClick,
            )
        }
    }
}
