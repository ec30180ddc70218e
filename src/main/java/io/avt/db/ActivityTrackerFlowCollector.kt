/*
 * Converts each AppState into UserActivityTrackerData and forwards it downstream, one output per
 * input with no filtering. Stored day counts become calendar dates, and both log lists are rebuilt
 * item by item in their original order.
 */
package io.avt.db

import org.threeten.bp.LocalDate as CalendarDate
import io.avt.presentation.state.AppState
import app.activity.UserActivityTrackerService.ActivityLog
import app.activity.UserActivityTrackerService.AppVersionActivityLog
import app.activity.UserActivityTrackerService.UserActivityTrackerData
import kotlinx.coroutines.flow.FlowCollector

class ActivityTrackerFlowCollector(private val downstream: FlowCollector<UserActivityTrackerData>) : FlowCollector<AppState> {
    /**
     * Suspends until the downstream has handled the result, so the upstream's emit waits on this
     * call.
     */
    override suspend fun emit(value: AppState) {
        downstream.emit(
            UserActivityTrackerData(
                value.userActivityTrackerData.activityLogsList.map {
                    // dateDays counts days from the epoch day, so a stored 0 maps to the epoch day
                    // itself rather than to an absent date.
                    ActivityLog(
                        date = CalendarDate.ofEpochDay(it.dateDays),
                        numberOfLaunches = it.numberOfLaunches,
                        isPlayerPanelInitialDailyShown = it.isPlayerPanelInitialDailyShown,
                        isPlayerPanelPlaylistIsFinishedShown = it.isPlayerPanelPlaylistIsFinishedShown,
                        isPlayerPlayPressed = it.isPlayerPlayPressed,
                    )
                },
                value.userActivityTrackerData.appVersionActivityLogsList.map {
                    // The stored appVersion becomes versionCode, and an empty stored list gives an
                    // empty list.
                    AppVersionActivityLog(
                        versionCode = it.appVersion,
                        numberOfLaunches = it.numberOfLaunches
                    )
                },
            )
        )
    }
}
