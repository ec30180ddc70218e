/*
 * Lays out the settings screen as a scrolling list of rows above a fixed bottom panel. The caller
 * supplies every state object and callback. Each row gets only its slice of state, and taps are
 * wired through the row's modifier, so the rows display and report but hold no logic here. The
 * notification row works differently: it returns a whole new NotificationVO through
 * onNotificationChange. One PlayerSettingsVO feeds both the SolsaLin lexeme-number row and the
 * silence-duration row.
 */
package settings.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.presentation.common.AppDivider
import app.presentation.common.LocaleVO
import app.settings.SettingsSolsaLinLexemeNumberRow
import io.avt.presentation.settings.NotificationVO
import io.avt.presentation.settings.PlayerSettingsVO
import io.avt.presentation.settings.SettingsProfileStateVO
import silenceduration.SettingsSilenceDurationRow

@Composable
internal fun SettingsContent(
    localeVO: LocaleVO?,
    onLocaleClick: () -> Unit,
    playerSettings: PlayerSettingsVO,
    onSolsaLinLexemeNumberClick: () -> Unit,
    onSilenceDurationClick: () -> Unit,
    notificationVO: NotificationVO,
    profileState: SettingsProfileStateVO,
    onNotificationChange: (NotificationVO) -> Unit,
    onFeedbackClick: () -> Unit,
    onBackClick: () -> Unit,
    onSignInWithGoogleClick: () -> Unit,
    onSignOutClick: () -> Unit,
    onUpgradeSubscriptionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembering the list state keeps the scroll position across recompositions, so the list does
    // not jump to the top when any passed-in state changes.
    val listState = rememberLazyListState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list only the height left after the bottom panel is measured. The
        // panel therefore stays on screen while the rows scroll.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(RowSpacing.large),
        ) {
            // The profile block and its divider share one item, so spacedBy puts no gap between
            // them.
            item {
                SettingsProfileContent(
                    profileState,
                    onSignInWithGoogleClick,
                    onSignOutClick,
                    onUpgradeSubscriptionClick,
                    modifier = Modifier
                        .fillMaxWidth()
                )
                AppDivider()
            }
            // Both player-settings rows read the same PlayerSettingsVO, but each reports taps
            // through its own callback.
            item {
                SettingsSolsaLinLexemeNumberRow(
                    playerSettings,
                    modifier = Modifier.clickable(onClick = onSolsaLinLexemeNumberClick)
                )
            }
            item {
                SettingsSilenceDurationRow(
                    playerSettings,
                    modifier = Modifier.clickable(onClick = onSilenceDurationClick)
                )
            }
            item {
                SettingsLocaleRow(
                    localeVO,
                    modifier = Modifier.clickable(onClick = onLocaleClick)
                )
            }
            // This row is not made clickable as a whole; its edits come back through
            // onNotificationChange instead.
            item {
                SettingsNotificationRow(
                    notificationVO,
                    onNotificationChange,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            item {
                SettingsFeedbackRow(
                    modifier = Modifier.clickable(onClick = onFeedbackClick)
                )
            }
            // Opens the policy page itself, so it needs no callback.
            item { SettingsPrivacyPolicyRow() }
            // Because the divider and spacer are separate items, spacedBy adds a RowSpacing.large
            // gap before each, leaving extra room at the end of the list.
            item { AppDivider() }
            item { Spacer(modifier = Modifier.height(RowSpacing.large)) }
        }
        // It sits outside the LazyColumn, so it never scrolls with the rows and is always
        // composed.
        SettingsBottomPanel(
            onBackClick = onBackClick,
        )
    }
}
