// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): FirebaseAuth, kept on
// the device. Anonymous sign-in makes a user with a new random uid; a Google credential (an ID
// token whose payload names the account's "sub" and "email") signs in the uid that account was
// first given or linked to. The current user and the Google links are kept in SharedPreferences, so
// they last across restarts until sign-out.
package com.google.firebase.auth

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.util.IdentityHashMap
import java.util.UUID
import org.json.JSONObject

class FirebaseAuth private constructor(app: FirebaseApp) {
    private val preferences = app.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val currentUser: FirebaseUser?
        get() = synchronized(this) {
            val uid = preferences.getString(KEY_UID, null) ?: return null
            FirebaseUser(this, uid, preferences.getString(KEY_EMAIL, null), preferences.getString(KEY_GOOGLE_SUBJECT, null))
        }

    /** Keeps a signed-in anonymous user; otherwise makes a new one. */
    fun signInAnonymously(): Task<AuthResult> = synchronized(this) {
        val user = currentUser?.takeIf { it.isAnonymous }
            ?: store(FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), null, null))
        Tasks.forResult(SignInResult(user))
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = synchronized(this) {
        val account = credential.googleAccount()
            ?: return Tasks.forException(FirebaseException("The supplied auth credential is malformed."))
        val uid = preferences.getString(linkKey(account.subject), null)
            ?: UUID.nameUUIDFromBytes("google:${account.subject}".toByteArray()).toString().replace("-", "")
        preferences.edit().putString(linkKey(account.subject), uid).apply()
        Tasks.forResult(SignInResult(store(FirebaseUser(this, uid, account.email, account.subject))))
    }

    fun signOut() {
        synchronized(this) {
            preferences.edit().remove(KEY_UID).remove(KEY_EMAIL).remove(KEY_GOOGLE_SUBJECT).apply()
        }
    }

    /** Adds the Google account to the user, keeping its uid; refused if the account has a user already. */
    internal fun link(user: FirebaseUser, credential: AuthCredential): Task<AuthResult> = synchronized(this) {
        val account = credential.googleAccount()
            ?: return Tasks.forException(FirebaseException("The supplied auth credential is malformed."))
        if (user.googleSubject != null) {
            return Tasks.forException(FirebaseException("User has already been linked to the given provider."))
        }
        if (preferences.getString(linkKey(account.subject), null) != null) {
            return Tasks.forException(
                FirebaseException("This credential is already associated with a different user account.")
            )
        }
        preferences.edit().putString(linkKey(account.subject), user.uid).apply()
        val linked = FirebaseUser(this, user.uid, account.email, account.subject)
        if (currentUser?.uid == user.uid) store(linked)
        Tasks.forResult(SignInResult(linked))
    }

    private fun store(user: FirebaseUser): FirebaseUser {
        preferences.edit()
            .putString(KEY_UID, user.uid)
            .putString(KEY_EMAIL, user.email)
            .putString(KEY_GOOGLE_SUBJECT, user.googleSubject)
            .apply()
        return user
    }

    private class GoogleAccount(val subject: String, val email: String?)

    /** Reads the payload (second part) of the credential's ID token. */
    private fun AuthCredential.googleAccount(): GoogleAccount? {
        if (provider != GoogleAuthProvider.PROVIDER_ID) return null
        val payload = idToken?.split('.')?.getOrNull(1) ?: return null
        return runCatching {
            val claims = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
            GoogleAccount(claims.getString("sub"), claims.optString("email").ifEmpty { null })
        }.getOrNull()
    }

    private class SignInResult(override val user: FirebaseUser) : AuthResult

    companion object {
        private const val PREFERENCES = "com.google.firebase.auth.stand-in"
        private const val KEY_UID = "uid"
        private const val KEY_EMAIL = "email"
        private const val KEY_GOOGLE_SUBJECT = "google_subject"
        private fun linkKey(subject: String) = "google:$subject"

        private val instances = IdentityHashMap<FirebaseApp, FirebaseAuth>()

        @JvmStatic
        fun getInstance(): FirebaseAuth {
            val app = FirebaseApp.getInstance()
            return synchronized(instances) { instances.getOrPut(app) { FirebaseAuth(app) } }
        }
    }
}
