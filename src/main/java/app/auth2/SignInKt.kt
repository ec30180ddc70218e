package app.auth2

import androidx.activity.result.IntentSenderRequest as h_2
import com.google.android.gms.auth.api.identity.BeginSignInRequest as b_2
import com.google.android.gms.auth.api.identity.BeginSignInResult as c_2

/**
 * Thin public entry points; the builder chains stay private below.
 */
fun buildSignInRequest(serverClientId: String) = createSignInRequest(serverClientId)
fun buildIntentRequest(
    credential: c_2,
) = createIntentRequest(credential)

/**
 * The inner builder is finished with its own a() before the outer builder's c() receives it.
 */
private fun createSignInRequest(serverClientId: String): b_2 =
    b_2
        .builder()
        .setGoogleIdTokenRequestOptions(
            b_2
                .GoogleIdTokenRequestOptions
                .builder()
                .setSupported(true)
                .setServerClientId(serverClientId)
                .setFilterByAuthorizedAccounts(false)
                .build(),
        ).build()

private fun createIntentRequest(credential: c_2): h_2 =
    h_2
        .Builder(credential.pendingIntent)
        .build()
