/*
 * Adapts a User collector into a Boolean one that emits true only for SignedOutUser.
 */
package app.auth2

import kotlinx.coroutines.flow.FlowCollector

class LoggedOutFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<User> {

    override suspend fun emit(value: User) = collector.emit(value is User.SignedOutUser)
}
