/*
 * Polls Android's ConnectivityManager to tell whether the active network offers internet, and
 * exposes the answer as an endless flow for NetworkStatusProvider consumers. The manager is
 * fetched once, at construction, from the given context.
 */
package app.auth2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NetworkStatusChecker(
    private val context: Context
) : NetworkStatusProvider {

    companion object {}

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Offline is reported when there is no active network, when its capabilities are null, or when
     * it lacks NET_CAPABILITY_INTERNET; that capability means internet access is expected, not
     * that it has been verified.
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

    /**
     * Emits the current status at once, then every five seconds, Online or Offline alike, until
     * the collector is cancelled.
     */
    override fun getStatusFlow(): Flow<NetworkStatusProvider.NetworkState> = flow {
        // The flow is cold, so each collector runs its own polling loop; two collectors poll
        // independently.
        while (true) {
            emit(currentNetworkStatus())
            delay(5000L)
        }
    }
}
