/*
 * Exposes an AppState flow as SolsaLinData, converting each collected state through
 * SolsaLinFlowCollector.
 */
package io.avt.db

import io.avt.presentation.state.AppState
import solsalin.ISolsaLinRepository.SolsaLinData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SolsaLinFlow(private val upstream: Flow<AppState>) : Flow<SolsaLinData> {
    override suspend fun collect(downstream: FlowCollector<SolsaLinData>) =
        upstream.collect(SolsaLinFlowCollector(downstream))
}
