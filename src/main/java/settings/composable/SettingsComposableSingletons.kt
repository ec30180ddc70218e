/*
 * Keeps composable lambdas as object properties, so each lambda is built once and shared instead
 * of being recreated at every use site. Two of them have a LazyItemScope receiver and serve as
 * list item content: the privacy policy row and a divider. The third has a BoxScope receiver and
 * renders SettingsContent with fixed preview data. None of the lambdas use their receiver scope.
 */
package settings.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.presentation.common.AppDivider
import app.presentation.common.LocaleVO
import app.theme.AppTheme
import io.avt.presentation.settings.NotificationVO
import io.avt.presentation.settings.PlayerSettingsVO
import io.avt.presentation.settings.ProfileCountersVO
import io.avt.presentation.settings.SettingsAccountStateVO
import io.avt.presentation.settings.SettingsProfileStateVO
import io.avt.presentation.settings.SubscriptionStateVO

object SettingsComposableSingletons {
    /**
     * The LazyItemScope receiver lets this be passed directly as item content in a lazy list.
     */
    val itemLambda: @Composable (LazyItemScope.() -> Unit) = {
        SettingsPrivacyPolicyRow(modifier = Modifier)
    }

    /**
     * The divider gets a bare Modifier, so any spacing around it comes from the enclosing list.
     */
    val sectionLambda: @Composable (LazyItemScope.() -> Unit) = {
        AppDivider(modifier = Modifier)
    }

    /**
     * Fixed sample data with every callback a no-op. Arguments are positional, so their order must
     * match SettingsContent's parameters. The reminder is on at 10:10.
     */
    val previewLambda: @Composable (BoxScope.() -> Unit) = {
        SettingsContent(
            LocaleVO.ENGLISH,
            {},
            PlayerSettingsVO.DEFAULT,
            {},
            {},
            NotificationVO(
                hours = 10,
                minutes = 10,
                enabled = true,
                isLoading = false
            ),
            SettingsProfileStateVO(
                accountState = SettingsAccountStateVO.loggedInWithGoogle(email = "test@test.com"),
                profileCounters = ProfileCountersVO(wordsInVocabulary = 10),
                subscriptionState = SubscriptionStateVO.DEFAULT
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
