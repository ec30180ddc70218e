package io.avt.db

import io.avt.presentation.state.AppState
import solsalin.SolsaLinRepository.SolsaLinData
import qg.Flow
import qg.FlowCollector

/**
 * Maps every upstream state to daily training data, with no filtering or deduplication.
 */
class SolsaLinFlow(private val upstream: Flow<AppState>) : Flow<SolsaLinData> {
    override suspend fun collect(downstream: FlowCollector<SolsaLinData>) =
        upstream.collect(SolsaLinFlowCollector(downstream))
}
