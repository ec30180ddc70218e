/*
 * Exposes the current user as a StateFlow, so collectors always receive the latest value first.
 */
package app.auth2

import kotlinx.coroutines.flow.StateFlow

interface CurrentUserSource {
    val userState: StateFlow<User>
}
