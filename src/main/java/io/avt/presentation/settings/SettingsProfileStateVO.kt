/*
 * Bundles the account, counter and subscription state for the settings profile section, each part
 * starting from its own DEFAULT.
 */
package io.avt.presentation.settings

data class SettingsProfileStateVO(
    val accountState: SettingsAccountStateVO,
    val profileCounters: ProfileCountersVO,
    val subscriptionState: SubscriptionStateVO,
) {
    /**
     * Computed on each read, true only for LoggedOut with more than 10 words: 10 words gives
     * false, 11 gives true.
     */
    val isUpgradeEligible: Boolean
        get() =
            accountState.accountType == SettingsAccountStateVO.AccountType.LoggedOut &&
                profileCounters.wordsInVocabulary > 10

    companion object {
        val DEFAULT = SettingsProfileStateVO(
            accountState = SettingsAccountStateVO.DEFAULT,
            profileCounters = ProfileCountersVO.DEFAULT,
            subscriptionState = SubscriptionStateVO.DEFAULT,
        )
    }
}
