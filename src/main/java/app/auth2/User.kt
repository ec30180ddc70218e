/*
 * The app's user: a guest, an anonymous or Google account with an id, or a signed-out user.
 */
package app.auth2

sealed interface User {
    /**
     * Only AnonymousUser and GoogleUser report true.
     */
    val isSignedIn: Boolean
        get() = this != Guest && this != SignedOutUser

    object Guest : User

    data class AnonymousUser(
        val id: String,
    ) : User {
        override fun toString(): String = "Anonymous(id=$id)"
    }

    data class GoogleUser(
        val id: String,
        val email: String,
    ) : User {
        override fun toString(): String = "Google(id=$id, email=$email)"
    }

    object SignedOutUser : User
}
