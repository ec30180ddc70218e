/*
 * Renders the rate-app dialog body for the current DialogState by choosing one of three content
 * composables and passing it only the two click callbacks for that state. All six callbacks come
 * from the caller, and this composable keeps no state of its own; it only switches on vo.
 */
package app.rateapp.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.AppTheme
import ui.dialog.DialogState

@Composable
fun RateAppDialog(
    vo: DialogState,
    onInitPositiveClick: () -> Unit,
    onInitNegativeClick: () -> Unit,
    onPositiveRateNowClick: () -> Unit,
    onPositiveMaybeLaterClick: () -> Unit,
    onNegativeProvideFeedbackClick: () -> Unit,
    onNegativeSkipClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background comes before the caller's modifier in the chain, so any padding the caller
    // passes in lies inside the painted background rather than outside it.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background.primary)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each state maps to exactly one body. HIDDEN and FINISHED draw no content, but the Column and its
        // background are still laid out.
        when (vo) {
            // Callbacks are passed by position, and RateAppInit takes the positive handler first,
            // so swapping these two arguments would swap what the buttons do.
            DialogState.INIT -> {
                RateAppInit(
                    onInitPositiveClick,
                    onInitNegativeClick
                )
            }

            DialogState.POSITIVE -> {
                val context = LocalContext.current
                RateAppPositive(
                    onPositiveRateNowClick,
                    onPositiveMaybeLaterClick
                )
            }

            DialogState.NEGATIVE -> {
                RateAppNegative(
                    onNegativeProvideFeedbackClick,
                    onNegativeSkipClick
                )
            }

            DialogState.HIDDEN, DialogState.FINISHED -> {}
        }
    }
}
