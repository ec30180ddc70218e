// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): FirebaseUser, UserInfo
// and AuthResult. An anonymous user has no providers; a Google user has the "google.com" one.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    val email: String?,
    internal val googleSubject: String?
) {
    val isAnonymous: Boolean
        get() = googleSubject == null

    val providerData: List<UserInfo>
        get() = if (googleSubject == null) emptyList() else listOf(ProviderUserInfo(GoogleAuthProvider.PROVIDER_ID))

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.link(this, credential)

    private class ProviderUserInfo(override val providerId: String) : UserInfo
}

interface UserInfo {
    val providerId: String
}

interface AuthResult {
    val user: FirebaseUser?
}
