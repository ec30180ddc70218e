/*
 * getStatusFlow is called once, when this function runs. Each collection of the returned cold flow
 * then re-collects that same flow through a new NetworkFlowCollector.
 */
package app.auth2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true while the network status reports offline.
fun NetworkStatusProvider.getInternetProblemsFlow(): Flow<Boolean> =
    getStatusFlow().let {
        object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                it.collect(NetworkFlowCollector(collector))
            }
        }
    }
