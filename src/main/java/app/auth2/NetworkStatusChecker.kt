package app.auth2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

class NetworkStatusChecker(
    private val context: Context
) : NetworkStatusProvider {

    companion object

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Online only when the active network reports the internet capability; no active network or no
     * capabilities counts as Offline.
     */
    private fun currentNetworkStatus(): NetworkStatusProvider.NetworkState = connectivityManager.activeNetwork
        ?.let { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.let { capabilities ->
                    when (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        true -> NetworkStatusProvider.NetworkState.Online
                        false -> NetworkStatusProvider.NetworkState.Offline
                    }
                } ?: NetworkStatusProvider.NetworkState.Offline
        } ?: NetworkStatusProvider.NetworkState.Offline

    // Polls once per second until the network is online.
    private suspend fun waitIfNetworkAvailable() {
        while (currentNetworkStatus() != NetworkStatusProvider.NetworkState.Online) {
            delay(1000L)
        }
    }

    // Fails with a timeout if the network is not online within three seconds.
    private suspend fun waitNetworkAvailableWithTimeout() {
        withTimeout(3000L) {
            waitIfNetworkAvailable()
        }
    }

    /**
     * Waits up to three seconds for Online before the first emit, then emits every five seconds; a
     * wait that times out throws and ends the flow.
     */
    override fun getNetworkStatusFlow(): Flow<NetworkStatusProvider.NetworkState> = flow {
        waitNetworkAvailableWithTimeout()
        while (true) {
            emit(currentNetworkStatus())
            delay(5000L)
            waitNetworkAvailableWithTimeout()
        }
    }
}
