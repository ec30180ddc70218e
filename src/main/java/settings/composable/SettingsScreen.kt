/*
 * Connects SettingsViewModel to the settings UI by collecting its state flows, keeping three local
 * flags that say which dialog is open, and passing state and callbacks down to SettingsContent.
 * Each dialog is drawn in the same Box after the content, so it appears on top of it. Each dialog
 * receives its open flag plus a dismiss callback that clears that flag, and the flags are set to
 * true only by callbacks handed to SettingsContent.
 */
package settings.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.presentation.common.showLocaleDialog
import app.settings.SettingsSolsaLinLexemeNumberDialog
import io.avt.presentation.settings.SettingsViewModel
import silenceduration.SettingsSilenceDurationDialog
import app.theme.AppTheme

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    navigateToFeedback: () -> Unit,
    navigateToPaywall: () -> Unit,
    navigateBack: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED. The view model's subscriptionState is
    // the current locale.
    val paywallState by viewModel.subscriptionState.collectAsStateWithLifecycle()
    // Used only by the locale dialog below.
    val locales by viewModel.languagesState.collectAsStateWithLifecycle()
    val notificationSettings by viewModel.settingsVoState.collectAsStateWithLifecycle()
    val accountState by viewModel.profileState.collectAsStateWithLifecycle()
    // Read by SettingsContent and by both the lexeme number and silence duration dialogs.
    val settingsVoState by viewModel.settingsState.collectAsStateWithLifecycle()
    // These flags are kept with remember, so they survive recomposition but return to closed when
    // the screen leaves the composition.
    val showLocaleDialog = remember { mutableStateOf(false) }
    val showSolsaLinLexemeNumberDialog = remember { mutableStateOf(false) }
    val showSilenceDurationDialog = remember { mutableStateOf(false) }
    // Shared by the settings content and the daily training dialog
    val onUpgradeClick = remember {
        {
            // Since remember has no keys, one lambda instance is kept across recompositions; it
            // notifies the view model before navigating.
            viewModel.onUpgradeSubscriptionClick()
            navigateToPaywall()
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Arguments are positional, so their order must match SettingsContent's parameters;
        // swapping two lambdas of the same type would still compile.
        SettingsContent(
            paywallState,
            {
                // Opening the locale dialog also reports it to the view model, which the other two
                // dialogs do not do.
                showLocaleDialog.value = true
                viewModel.onLocaleDialogShown()
            },
            settingsVoState,
            { showSolsaLinLexemeNumberDialog.value = true },
            { showSilenceDurationDialog.value = true },
            notificationSettings,
            accountState,
            viewModel::setNotificationSettings,
            navigateToFeedback,
            navigateBack,
            { viewModel.signInWithGoogle() },
            { viewModel.signOut() },
            onUpgradeClick,
            AppTheme.screenModifier,
        )
        // The chosen locale goes to viewModel.setLocale, and dismissing closes the dialog by
        // clearing its flag.
        showLocaleDialog(
            showLocaleDialog.value,
            locales,
            { viewModel.setLocale(it) },
            { showLocaleDialog.value = false }
        )

        // Also receives onUpgradeClick, so this dialog reaches the paywall through the same path
        // as the settings content.
        SettingsSolsaLinLexemeNumberDialog(
            showSolsaLinLexemeNumberDialog.value,
            settingsVoState,
            { viewModel.setSolsaLinLexemeNumber(it) },
            onUpgradeClick,
            { showSolsaLinLexemeNumberDialog.value = false }
        )

        // Unlike the lexeme number dialog, this one gets no upgrade callback.
        SettingsSilenceDurationDialog(
            showSilenceDurationDialog.value,
            settingsVoState,
            { viewModel.setSilenceDurationSec(it) },
            { showSilenceDurationDialog.value = false }
        )
    }
}
