/*
 * Shows the user's subscription from PaywallViewModel.purchaseState: a title, then either the
 * premium name with an optional expiration date or the free name, above a bottom panel whose only
 * action is navigating back.
 */
package io.avt.presentation.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.presentation.common.AppButtonBack
import app.presentation.common.AppPanelBottom
import app.theme.AppTheme
import app.zalnetor.avt.R
import java.text.DateFormat

/**
 * Shows whether the user is premium, and until when, or free. Nothing is bought here.
 */
@Composable
fun PaywallScreen(
    viewModel: PaywallViewModel,
    navigateBack: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and it
    // recomposes the screen each time the purchase state changes.
    val purchases by viewModel.purchaseState.collectAsStateWithLifecycle()
    Column(modifier = AppTheme.screenModifier) {
        // weight(1f) gives this column all the height the bottom panel leaves, which keeps the
        // back button pinned to the bottom.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = stringResource(R.string.screen_settings_subscription_title),
                color = AppTheme.colors.header.primary,
                style = AppTheme.typography.heading.medium,
            )
            if (purchases.premium) {
                Text(
                    text = stringResource(R.string.screen_settings_subscriptionname_premium),
                    color = AppTheme.colors.content.primary,
                )
                // The expiration line appears only when a date is present, formatted in the
                // device's default locale and date style.
                purchases.premiumExpirationDate?.let { date ->
                    Text(
                        text = stringResource(
                            R.string.screen_settings_subscription_expirationdate,
                            DateFormat.getDateInstance().format(date),
                        ),
                        color = AppTheme.colors.content.secondary,
                    )
                }
            } else {
                Text(
                    text = stringResource(R.string.screen_settings_subscriptionname_free),
                    color = AppTheme.colors.content.primary,
                )
            }
        }
        AppPanelBottom {
            AppButtonBack(onClick = navigateBack)
        }
    }
}
