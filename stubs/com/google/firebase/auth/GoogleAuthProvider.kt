// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): GoogleAuthProvider and
// AuthCredential, which carry a Google ID token to FirebaseAuth.
package com.google.firebase.auth

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(PROVIDER_ID, idToken)
}

open class AuthCredential internal constructor(internal val provider: String, internal val idToken: String?)
