/*
 * Exposes an AppState flow as activity-tracker data; collecting it collects the upstream through
 * ActivityTrackerFlowCollector, which converts each state.
 */
package io.avt.db

import io.avt.presentation.state.AppState
import app.activity.UserActivityTrackerService.UserActivityTrackerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActivityTrackerFlow(private val upstream: Flow<AppState>) : Flow<UserActivityTrackerData> {
    /**
     * Each call to collect starts its own upstream collection.
     */
    override suspend fun collect(downstream: FlowCollector<UserActivityTrackerData>) =
        upstream.collect(ActivityTrackerFlowCollector(downstream))
}
