/*
 * Returns an update that copies the notification switch, hour and minute from the scheduler
 * Settings into a new NotificationSettings and stores it as AppState's scheduler section.
 */
package io.avt.db

import io.avt.presentation.state.AppState
import io.avt.presentation.state.NotificationSettings
import scheduler.SchedulerService.Settings

internal fun settingsUpdate(settings: Settings): suspend (AppState) -> AppState = { state ->
    with(NotificationSettings.newBuilder()) {
        setNotificationEnabled(settings.notificationEnabled)
        setNotificationHours(settings.notificationHours)
        setNotificationMinutes(settings.notificationMinutes)

        state.toBuilder()
            .setScheduler(build())
            .build()
    }
}
