/*
 * Passes only true values downstream, so collectors see completion events and never the false
 * states.
 */
package player

import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistFinishedFilter(private val collector: FlowCollector<Boolean>) :
        FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
