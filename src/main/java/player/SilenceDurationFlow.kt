/*
 * Wraps an integer flow so that every value passes through the silence duration mapper when the
 * flow is collected.
 */
package player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SilenceDurationFlow(private val upstream: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(SilenceDurationMapper(collector))
    }
}
