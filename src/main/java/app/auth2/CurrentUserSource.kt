package app.auth2

import kotlinx.coroutines.flow.StateFlow as k0_2

interface CurrentUserSource {
    /**
     * Callers decide signed-in status through User.isSignedIn on the emitted User.
     */
    val userState: k0_2<User>
}
