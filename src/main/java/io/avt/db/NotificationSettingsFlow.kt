package io.avt.db

import io.avt.presentation.state.AppState
import qg.Flow
import qg.FlowCollector
import scheduler.SchedulerService.Settings2

/**
 * Each collection runs the upstream flow and maps every state to notification settings.
 */
class NotificationSettingsFlow(private val upstream: Flow<AppState>) : Flow<Settings2> {
    override suspend fun collect(downstream: FlowCollector<Settings2>) =
        upstream.collect(NotificationSettingsFlowCollector(downstream))
}
