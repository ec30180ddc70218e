/*
 * Forwards each collected value downstream after casting it to the stored AppState and converting
 * it through the repository's toAppState.
 */
package io.avt.db

import app.launch.AppStateRepository2
import io.avt.presentation.state.AppState
import kotlinx.coroutines.flow.FlowCollector

internal class AppStateCollector<T>(
    private val downstream: FlowCollector<AppStateRepository2.AppState>,
    private val repository: AppStateRepository,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(repository.toAppState(value as AppState))
    }

}
