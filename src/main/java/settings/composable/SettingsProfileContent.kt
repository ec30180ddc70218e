/*
 * Builds the profile section of a settings screen from a SettingsProfileStateVO. It stacks a
 * heading, a subscription row, a vocabulary word count, an optional warning and an account area in
 * one column. SettingsProfileContent passes its three click callbacks down unchanged to the rows
 * that own the buttons. Subscription and account rows are drawn through SettingsProfileContentRow,
 * which shows a title above an optional single-line value. The account area picks its content from
 * the account type, and ProgressSnapshot picks the sign-out or sign-in button and feeds it the
 * account's loading flag.
 */
package settings.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.zalnetor.avt.R
import app.presentation.common.AppPremiumButton
import app.theme.AppTheme
import app.presentation.common.AppButtonLogout
import app.presentation.common.AppButtonSigninWithGoogle
import io.avt.presentation.settings.SettingsAccountStateVO
import io.avt.presentation.settings.SettingsProfileStateVO
import io.avt.presentation.settings.SubscriptionStateVO

@Composable
fun SettingsProfileContent(
    vo: SettingsProfileStateVO,
    onSignInWithGoogleClick: () -> Unit,
    onSignOutClick: () -> Unit,
    onUpgradeSubscriptionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children are placed in call order with 8dp between them, so the position of each call below
    // fixes the on-screen order.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Title()

        SubscriptionRow(
            state = vo.subscriptionState,
            onUpgradeSubscriptionClick = onUpgradeSubscriptionClick,
        )

        WordsInVocabRow(vo)

        // The warning sits between the word count and the account area, and only when
        // isUpgradeEligible is true; otherwise it takes no space at all.
        if (vo.isUpgradeEligible)
            WarningMessage()

        UserNameRow(
            accountState = vo.accountState,
            onSignInWithGoogleClick = onSignInWithGoogleClick,
            onSignOutClick = onSignOutClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The title is always drawn and ends with an ellipsis if it overflows. The caller's modifier is
 * applied before fillMaxWidth, so a weight passed in from a Row still decides the row's share of
 * the width.
 */
@Composable
private fun SettingsProfileContentRow(
    title: String,
    value: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxWidth(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = RowSpacing.titleStyle,
        )

        // The value line is only shown when it has visible content.
        if (!value.isBlank()) {
            Text(
                text = value,
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RowSpacing.valueStyle,
            )
        }
    }
}

@Composable
private fun SubscriptionRow(
    state: SubscriptionStateVO,
    onUpgradeSubscriptionClick: () -> Unit,
) {
    // While the subscription is loading this emits nothing, so the rows below move up until the
    // state arrives.
    if (state.isLoading)
        return

    // For premium, the subscription name is the title and the expiration date is formatted into
    // the value string; a null name or date becomes an empty string through orEmpty.
    if (state.isPremium) {
        val name = state.subscriptionName.orEmpty()
        val date = state.premiumExpirationDate.orEmpty()
        SettingsProfileContentRow(
            title = name,
            value = stringResource(R.string.screen_settings_subscription_expirationdate, date),
            modifier = Modifier.fillMaxWidth(),
        )
    } else {
        // weight(1f) on the text row lets the premium button keep its own width at the end, while
        // the text takes whatever width is left.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            SettingsProfileContentRow(
                title = stringResource(R.string.screen_settings_subscription_subtitle),
                value = state.subscriptionName.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )

            AppPremiumButton(
                stringResource(R.string.screen_settings_profile_premium),
                onUpgradeSubscriptionClick
            )
        }
    }
}

@Composable
private fun Title() {
    // The heading row has the fixed height RowSpacing.rowHeight, and its text is centred
    // vertically inside it.
    Row(
        modifier = Modifier
            .height(RowSpacing.rowHeight)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.screen_settings_subscription_title),
            color = AppTheme.colors.header.primary,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.heading.medium,
        )
    }
}

@Composable
private fun UserNameRow(
    accountState: SettingsAccountStateVO,
    onSignInWithGoogleClick: () -> Unit,
    onSignOutClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The label is read once here because both the Google and Guest branches use it as their
    // title.
    val signedAs = stringResource(R.string.screen_settings_profile_user_logged_as)

    // LoggedOut and any type not listed draw no row here. The Error branch passes an empty value,
    // so only its title line appears. Guest shows "..." as its value.
    when (accountState.accountType) {
        is SettingsAccountStateVO.AccountType.LoggedOut -> {}
        is SettingsAccountStateVO.AccountType.GoogleLoggedIn -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                SettingsProfileContentRow(
                    title = signedAs,
                    value = accountState.accountType.email,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )

                // The sign-out button sits to the right of the email and keeps its own wrapped
                // size.
                ProgressSnapshot(
                    accountState = accountState,
                    onSignInWithGoogleClick = onSignInWithGoogleClick,
                    onSignOutClick = onSignOutClick,
                    Modifier.wrapContentSize()
                )
            }
        }
        is SettingsAccountStateVO.AccountType.Error -> {
            SettingsProfileContentRow(
                title = stringResource(R.string.screen_settings_profile_user_signout),
                value = "",
                modifier = modifier
            )
        }
        is SettingsAccountStateVO.AccountType.Guest -> {
            SettingsProfileContentRow(
                title = signedAs,
                value = "...",
                modifier = modifier
            )
        }
        else -> {}
    }

    // UserNameRow has no container of its own, so this button becomes a separate child of the
    // caller's Column, drawn full width below any row above. For example, a Guest gets the "..."
    // row and then the sign-in button.
    if (accountState.accountType !is SettingsAccountStateVO.AccountType.GoogleLoggedIn) {
        ProgressSnapshot(
            accountState = accountState,
            onSignInWithGoogleClick = onSignInWithGoogleClick,
            onSignOutClick = onSignOutClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun WarningMessage() {
    // The 8dp bottom padding adds to the parent's 8dp spacing, which gives 16dp before the account
    // area.
    Text(
        text = stringResource(R.string.screen_settings_profile_login_warning),
        modifier = Modifier
            .wrapContentWidth()
            .padding(bottom = 8.dp),
        color = AppTheme.colors.alert.text,
        textAlign = TextAlign.Start,
        style = AppTheme.typography.caption.regular,
    )
}

/**
 * The count comes from profileCounters.wordsInVocabulary through toString, so zero shows as "0".
 * This row uses SettingsRow rather than SettingsProfileContentRow.
 */
@Composable
private fun WordsInVocabRow(vo: SettingsProfileStateVO) {
    // Words in vocabulary
    SettingsRow(
        title = stringResource(R.string.screen_settings_profile_words_count_total),
        value = vo.profileCounters.wordsInVocabulary.toString(),
        false,
        null,
    )
}

// The account action: sign out for a Google account, otherwise sign in with Google; both show the
// account's loading state.
@Composable
private fun ProgressSnapshot(
    accountState: SettingsAccountStateVO,
    onSignInWithGoogleClick: () -> Unit,
    onSignOutClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // enabled is true in both branches, so the only state that changes the button is isLoading,
    // passed as signingOut or loading.
    if (accountState.accountType is SettingsAccountStateVO.AccountType.GoogleLoggedIn) {
        AppButtonLogout(
            signingOut = accountState.isLoading,
            enabled = true,
            modifier = modifier,
            onClick = onSignOutClick,
        )
    } else {
        AppButtonSigninWithGoogle(
            label = stringResource(R.string.screen_settings_profile_signin_google),
            loading = accountState.isLoading,
            enabled = true,
            modifier = modifier,
            onClick = onSignInWithGoogleClick,
        )
    }
}
