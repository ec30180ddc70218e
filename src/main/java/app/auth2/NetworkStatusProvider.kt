/*
 * Supplies network connectivity as a flow of two states: Online or Offline.
 */
package app.auth2

import kotlinx.coroutines.flow.Flow

interface NetworkStatusProvider {
    fun getStatusFlow(): Flow<NetworkState>

    sealed interface NetworkState {
        object Online : NetworkState

        object Offline : NetworkState
    }
}
