package notifications

import io.avt.presentation.settings.NotificationVO
import scheduler.SchedulerService

// The stored reminder settings as the settings screen shows them, and back.
fun SchedulerService.Settings.toNotificationSettings(): NotificationVO =
    NotificationVO(
        hours = notificationHours,
        minutes = notificationMinutes,
        enabled = notificationEnabled,
        isLoading = false,
    )

fun NotificationVO.toSchedulerSettings(): SchedulerService.Settings =
    SchedulerService.Settings(
        notificationHours = hours,
        notificationMinutes = minutes,
        notificationEnabled = enabled,
    )
