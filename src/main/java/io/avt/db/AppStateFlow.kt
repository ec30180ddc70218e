/*
 * Presents a flow of stored AppState as a flow of repository AppState. Each collect call wraps the
 * caller's collector in a new AppStateCollector, so upstream values are converted one at a time as
 * they arrive.
 */
package io.avt.db

import app.launch.AppStateRepository2
import io.avt.presentation.state.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppStateFlow(
    private val upstream: Flow<AppState>,
    private val repository: AppStateRepository,
) : Flow<AppStateRepository2.AppState> {

    override suspend fun collect(collector: FlowCollector<AppStateRepository2.AppState>) {
        val downstream = AppStateCollector<AppState>(collector, repository)
        upstream.collect(downstream)
    }

}
