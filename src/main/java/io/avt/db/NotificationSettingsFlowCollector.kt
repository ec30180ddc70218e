package io.avt.db

import io.avt.presentation.state.AppState
import scheduler.SchedulerService.Settings2
import qg.FlowCollector

class NotificationSettingsFlowCollector(private val downstream: FlowCollector<Settings2>) :
    FlowCollector<AppState> {
    /**
     * Hour and minute are copied with no range check, so any stored values reach Settings2
     * unchanged.
     */
    override suspend fun emit(value: AppState) {
        downstream.emit(
            Settings2(
                isEnabled = value.scheduler.notificationEnabled,
                atHour = value.scheduler.notificationHours,
                atMinute = value.scheduler.notificationMinutes,
            )
        )
    }
}
