package settings.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.presentation.common.LocaleVO
import app.theme.AppTheme
import io.avt.presentation.settings.NotificationSettings
import io.avt.presentation.settings.PlayerSettings
import io.avt.presentation.settings.ProfileCounters
import io.avt.presentation.settings.SettingsAccountState
import io.avt.presentation.settings.SettingsProfileState
import io.avt.presentation.settings.SubscriptionState

/**
 * Each lambda is created once and reused, so recomposition gets the same instances.
 */
object SettingsComposableSingletons {
    val itemLambda: @Composable (LazyItemScope.() -> Unit) = {
        SettingsPrivacyPolicyRow(modifier = Modifier)
    }

    val sectionLambda: @Composable (LazyItemScope.() -> Unit) = {
        SettingsSection(modifier = Modifier)
    }

    /**
     * Fixed sample data with every callback a no-op. Arguments are positional, so their order must
     * match SettingsContent's parameters. Progress is full: 10 of 10.
     */
    val previewLambda: @Composable (BoxScope.() -> Unit) = {
        SettingsContent(
            LocaleVO.Companion.getDefault(),
            {},
            PlayerSettings.Companion.getDefault(),
            {},
            {},
            NotificationSettings(
                dailyMaxProgress = 10,
                dailyProgress = 10,
                isNotificationAccess = true,
                isNotificationShowProgress = false
            ),
            SettingsProfileState(
                state = SettingsAccountState.Companion.fromEmail(email = "test@test.com"),
                counters = ProfileCounters(newCardsCount = 10),
                subscriptionState = SubscriptionState.Companion.getDefault()
            ),
            {},
            {},
            {},
            {},
            {},
            {},
            AppTheme.screenModifier
        )
    }
}
