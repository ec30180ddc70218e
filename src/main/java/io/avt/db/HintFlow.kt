/*
 * Exposes an AppState flow as hint-closed flags, converting each collected state through
 * HintFlowCollector.
 */
package io.avt.db

import io.avt.presentation.state.AppState
import app.activity.HintAppRepository.HintAppData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HintFlow(private val upstream: Flow<AppState>) : Flow<HintAppData> {
    override suspend fun collect(downstream: FlowCollector<HintAppData>) =
        upstream.collect(HintFlowCollector(downstream))
}
