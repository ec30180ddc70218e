/*
 * Replaces each value with SilenceService.normalizeDuration before emitting it, so 0 or 9 becomes
 * 4.
 */
package player

import kotlinx.coroutines.flow.FlowCollector

internal class SilenceDurationMapper(private val collector: FlowCollector<Int>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(SilenceService.normalizeDuration(value))
    }
}
