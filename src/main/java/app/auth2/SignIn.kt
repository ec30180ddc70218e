/*
 * Builds the two requests for Google one-tap sign-in. The first asks for a Google ID token for the
 * given server client id. The second wraps the resulting pending intent so the Activity Result API
 * can launch it. The public functions only forward to the private builders.
 */
package app.auth2

import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult

fun buildSignInRequest(serverClientId: String) = createSignInRequest(serverClientId)
fun buildIntentRequest(
    credential: BeginSignInResult,
) = createIntentRequest(credential)

/**
 * Passing false for account filtering offers every Google account on the device, not only accounts
 * already authorized for this app.
 */
private fun createSignInRequest(serverClientId: String): BeginSignInRequest =
    BeginSignInRequest
        .builder()
        .setGoogleIdTokenRequestOptions(
            BeginSignInRequest
                .GoogleIdTokenRequestOptions
                .builder()
                .setSupported(true)
                .setServerClientId(serverClientId)
                .setFilterByAuthorizedAccounts(false)
                .build(),
        ).build()

private fun createIntentRequest(credential: BeginSignInResult): IntentSenderRequest =
    IntentSenderRequest
        .Builder(credential.pendingIntent)
        .build()
