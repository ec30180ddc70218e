/*
 * Exposes an AppState flow as recommendation data, converting each collected state through
 * RecommendationFlowCollector.
 */
package io.avt.db

import io.avt.presentation.state.AppState
import app.lexeme3.RecommendationDataStore.RecommendationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecommendationFlow(private val upstream: Flow<AppState>) : Flow<RecommendationData> {
    /**
     * Collecting this flow twice subscribes to the upstream twice.
     */
    override suspend fun collect(downstream: FlowCollector<RecommendationData>) =
        upstream.collect(RecommendationFlowCollector(downstream))
}
