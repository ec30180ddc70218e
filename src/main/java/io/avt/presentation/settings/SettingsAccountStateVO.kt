/*
 * Describes the account shown in settings as one of four account kinds, plus a loading flag.
 */
package io.avt.presentation.settings

data class SettingsAccountStateVO(
    val accountType: AccountType,
    val isLoading: Boolean,
) {
    /**
     * Only the Google variant carries data; the other three are singleton objects compared by
     * identity.
     */
    sealed interface AccountType {
        object Error : AccountType
        object Guest : AccountType
        object LoggedOut : AccountType
        data class GoogleLoggedIn(val email: String) : AccountType
    }

    companion object {
        /**
         * Starts as a guest account that is not loading.
         */
        val DEFAULT = SettingsAccountStateVO(accountType = AccountType.Guest, isLoading = false)

        fun loggedInWithGoogle(email: String) =
            SettingsAccountStateVO(accountType = AccountType.GoogleLoggedIn(email), isLoading = false)
    }
}
