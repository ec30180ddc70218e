package app.auth2

import qg.k0_2

interface CurrentUserSource {
    /**
     * Callers decide signed-in status through User.isSignedIn on the emitted User.
     */
    fun getUserState(): k0_2<User>
}
