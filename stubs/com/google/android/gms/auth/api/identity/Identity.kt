// Stand-in for Google Identity One Tap sign-in (com.google.android.gms:play-services-auth,
// com.google.android.gms.auth.api.identity): Identity and SignInClient. The device has one local
// Google account (LOCAL_ACCOUNT_EMAIL). beginSignIn answers with a PendingIntent whose Intent already
// holds the credential that the account chooser returns for that account (its extras), so the
// activity result to hand back is that Intent; getSignInCredentialFromIntent reads it. The ID token
// is an unsigned JWT whose payload holds "aud" (the server client id), "sub" and "email".
package com.google.android.gms.auth.api.identity

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import org.json.JSONObject

object Identity {
    @JvmStatic
    fun getSignInClient(activity: Activity): SignInClient = SignInClient(activity)
}

class SignInClient internal constructor(private val activity: Activity) {

    /** filterByAuthorizedAccounts is not looked at: the one local account is always offered. */
    fun beginSignIn(signInRequest: BeginSignInRequest): Task<BeginSignInResult> {
        val options = signInRequest.googleIdTokenRequestOptions
        val serverClientId = options.serverClientId
        if (!options.isSupported || serverClientId.isNullOrEmpty()) {
            return Tasks.forException(
                ApiException(Status(CommonStatusCodes.DEVELOPER_ERROR, "No Google ID token request with a server client id."))
            )
        }
        val chooserResult = Intent(ACTION_SIGN_IN)
            .putExtra(EXTRA_ID, LOCAL_ACCOUNT_EMAIL)
            .putExtra(EXTRA_GOOGLE_ID_TOKEN, idToken(serverClientId))
        val pendingIntent = PendingIntent.getActivity(
            activity, 0, chooserResult, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return Tasks.forResult(BeginSignInResult(pendingIntent))
    }

    @Throws(ApiException::class)
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val id = data?.getStringExtra(EXTRA_ID)
            ?: throw ApiException(Status(CommonStatusCodes.INTERNAL_ERROR, "The intent holds no sign-in credential."))
        return SignInCredential(id, data.getStringExtra(EXTRA_GOOGLE_ID_TOKEN))
    }

    private fun idToken(serverClientId: String): String {
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val payload = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", serverClientId)
            .put("sub", UUID.nameUUIDFromBytes(LOCAL_ACCOUNT_EMAIL.toByteArray()).mostSignificantBits.toULong().toString())
            .put("email", LOCAL_ACCOUNT_EMAIL)
        return encode(header) + "." + encode(payload) + "."
    }

    private fun encode(json: JSONObject): String =
        Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    companion object {
        const val LOCAL_ACCOUNT_EMAIL = "user@example.com"
        private const val ACTION_SIGN_IN = "com.google.android.gms.auth.api.identity.stand_in.SIGN_IN"
        private const val EXTRA_ID = "id"
        private const val EXTRA_GOOGLE_ID_TOKEN = "google_id_token"
    }
}
