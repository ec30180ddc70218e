/*
 * Presents a flow of stored AppState as RateAppData. Each collect call wraps the caller's
 * collector in a new RateAppCollector and collects upstream with it.
 */
package io.avt.db

import app.activity.RateAppRepository.RateAppData
import io.avt.presentation.state.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RateAppFlow(
    private val upstream: Flow<AppState>,
) : Flow<RateAppData> {

    override suspend fun collect(collector: FlowCollector<RateAppData>) {
        val downstream = RateAppCollector<AppState>(collector)
        upstream.collect(downstream)
    }

}
