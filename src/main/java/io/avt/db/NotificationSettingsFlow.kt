/*
 * Exposes an AppState flow as notification settings, with NotificationSettingsFlowCollector
 * converting each state on collection.
 */
package io.avt.db

import io.avt.presentation.state.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import scheduler.SchedulerService.Settings

class NotificationSettingsFlow(private val upstream: Flow<AppState>) : Flow<Settings> {
    override suspend fun collect(downstream: FlowCollector<Settings>) =
        upstream.collect(NotificationSettingsFlowCollector(downstream))
}
