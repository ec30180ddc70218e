/*
 * Exposes an AppState flow as feedback data, converting each state through FeedbackFlowCollector
 * as it is collected.
 */
package io.avt.db

import io.avt.presentation.state.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.activity.FeedbackRepository.FeedbackData

class FeedbackFlow(private val upstream: Flow<AppState>) : Flow<FeedbackData> {
    override suspend fun collect(downstream: FlowCollector<FeedbackData>) =
        upstream.collect(FeedbackFlowCollector(downstream))
}
