/*
 * Emits the playback silence duration in seconds from every stored state, repeating it even when
 * the number is unchanged.
 */
package io.avt.db

import io.avt.presentation.state.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppStateRepositorySilenceDurationFlow(private val upstream: Flow<AppState>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect { value ->
            collector.emit(value.playback.silenceDurationSeconds)
        }
    }
}
