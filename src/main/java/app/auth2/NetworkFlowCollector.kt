/*
 * Adapts a downstream Boolean collector to NetworkState values. Offline is forwarded as true and
 * Online as false.
 */
package app.auth2

import app.auth2.NetworkStatusProvider.NetworkState
import kotlinx.coroutines.flow.FlowCollector

class NetworkFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<NetworkState> {
    override suspend fun emit(value: NetworkState) = collector.emit(value == NetworkState.Offline)
}
