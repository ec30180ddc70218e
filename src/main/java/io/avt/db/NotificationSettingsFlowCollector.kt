package io.avt.db

import io.avt.presentation.state.AppState
import scheduler.SchedulerService.Settings
import kotlinx.coroutines.flow.FlowCollector

class NotificationSettingsFlowCollector(private val downstream: FlowCollector<Settings>) :
    FlowCollector<AppState> {
    /**
     * Hour and minute are copied with no range check, so any stored values reach Settings
     * unchanged.
     */
    override suspend fun emit(value: AppState) {
        downstream.emit(
            Settings(
                notificationHours = value.scheduler.notificationHours,
                notificationMinutes = value.scheduler.notificationMinutes,
                notificationEnabled = value.scheduler.notificationEnabled,
            )
        )
    }
}
