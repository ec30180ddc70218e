/*
 * Shows an upgrade-to-premium button only to free users, inside a Box that keeps the caller's
 * modifier in the layout even when the button is hidden.
 */
package home

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.AppPremiumButton
import app.auth2.PurchasesService
import app.auth2.isFreeUser

private val defaultPurchasesServiceData = PurchasesService.PurchasesServiceData(false, false, false, null, true)

@Composable
fun HomePremiumButton(
    purchasesServiceData: PurchasesService.PurchasesServiceData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
    ) {
        // When isFreeUser() is false for the passed data, the Box has no content, so onClick
        // cannot be reached.
        if (purchasesServiceData.isFreeUser()) {
            AppPremiumButton(
                text = stringResource(R.string.button_upgrade_to_premium),
                onClick = onClick,
                modifier = Modifier
            )
        }
    }
}
