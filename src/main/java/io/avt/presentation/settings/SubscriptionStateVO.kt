/*
 * Holds the subscription state shown in settings; the subscription name and expiration date are
 * nullable text.
 */
package io.avt.presentation.settings

data class SubscriptionStateVO(
    val isPremium: Boolean,
    val isLoading: Boolean,
    val subscriptionName: String?,
    val premiumExpirationDate: String?,
    val isUpgradeToPremiumButtonVisible: Boolean,
) {
    companion object {
        /**
         * Starts as loading and non-premium, with no name or date and the upgrade button hidden.
         */
        val DEFAULT = SubscriptionStateVO(
            isPremium = false,
            isLoading = true,
            subscriptionName = null,
            premiumExpirationDate = null,
            isUpgradeToPremiumButtonVisible = false,
        )
    }
}
