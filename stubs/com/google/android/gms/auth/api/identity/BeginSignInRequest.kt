// Stand-in for Google Identity One Tap sign-in (com.google.android.gms:play-services-auth):
// BeginSignInRequest with its GoogleIdTokenRequestOptions, BeginSignInResult and SignInCredential.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent

/**
 * This stub holds only the Google ID token options, while play-services-auth's BeginSignInRequest
 * also carries password request options and an auto-select setting.
 */
class BeginSignInRequest private constructor(val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions) {

    class Builder internal constructor() {
        private var googleIdTokenRequestOptions = GoogleIdTokenRequestOptions.builder().build()

        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions): Builder =
            apply { googleIdTokenRequestOptions = options }

        fun build(): BeginSignInRequest = BeginSignInRequest(googleIdTokenRequestOptions)
    }

    class GoogleIdTokenRequestOptions private constructor(
        val isSupported: Boolean,
        val serverClientId: String?,
        val filterByAuthorizedAccounts: Boolean
    ) {
        class Builder internal constructor() {
            private var supported = false
            private var serverClientId: String? = null
            private var filterByAuthorizedAccounts = true

            fun setSupported(supported: Boolean): Builder = apply { this.supported = supported }

            fun setServerClientId(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }

            fun setFilterByAuthorizedAccounts(filterByAuthorizedAccounts: Boolean): Builder =
                apply { this.filterByAuthorizedAccounts = filterByAuthorizedAccounts }

            fun build(): GoogleIdTokenRequestOptions =
                GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts)
        }

        companion object {
            @JvmStatic
            fun builder(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

class BeginSignInResult internal constructor(val pendingIntent: PendingIntent)

class SignInCredential internal constructor(val id: String, val googleIdToken: String?)
