package io.avt.db

import app.activity.UserActivityTrackerService
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import io.avt.db.migration.dataStoreMigration_1
import io.avt.db.migration.dataStoreMigration_3
import io.avt.db.migration.dataStoreMigration_4
import io.avt.presentation.state.ActivityLogSnapshot
import io.avt.presentation.state.AppInfo
import io.avt.presentation.state.AppState
import io.avt.presentation.state.PlayerPanelState

/**
 * DataStore reads only this file, so renaming it starts from the default state.
 */
private const val APP_STATE_DATA_STORE = "app_state.pb"
/**
 * Migrations run in list order before the first read. The delegate keeps one DataStore per process
 * for this file, as DataStore requires.
 */
val Context.appStateDataStore: DataStore<AppState> by dataStore(
    fileName = APP_STATE_DATA_STORE,
    serializer = AppStateSerializer,
    produceMigrations = {
        listOf(
            dataStoreMigration_1,
            dataStoreMigration_3,
            dataStoreMigration_4
        )
    }
)

// Copies the tracker's activity logs and per-version launch counts into the stored app state.
private fun applyUserActivityTrackerData(
    state: AppState,
    userActivityTrackerData: UserActivityTrackerService.UserActivityTrackerData
): AppState {
    // Dates are stored as epoch days. An empty tracker log list yields an empty list here.
    val newActivityLogs: List<PlayerPanelState> = userActivityTrackerData.activityLogs.map { activityLog ->
        PlayerPanelState
            .newBuilder()
            .setDateDays(activityLog.date.toEpochDay())
            .setNumberOfLaunches(activityLog.numberOfLaunches)
            .setIsPlayerPanelInitialDailyShown(activityLog.isPlayerPanelInitialDailyShown)
            .setIsPlayerPanelPlaylistIsFinishedShown(activityLog.isPlayerPanelPlaylistIsFinishedShown)
            .setIsPlayerPlayPressed(activityLog.isPlayerPlayPressed)
            .build()
    }
    val newAppVersionActivityLogs: List<AppInfo> =
        userActivityTrackerData.appVersionActivityLogs.map { appVersionActivityLog ->
            AppInfo
                .newBuilder()
                .setAppVersion(appVersionActivityLog.versionCode)
                .setNumberOfLaunches(appVersionActivityLog.numberOfLaunches)
                .build()
        }
    val activityLogSnapshot: ActivityLogSnapshot = ActivityLogSnapshot
        .newBuilder()
        .addAllActivityLogs(newActivityLogs)
        .addAllAppVersionActivityLogs(newAppVersionActivityLogs)
        .build()
    // The new snapshot replaces the stored one wholesale. Earlier logs are not merged in.
    val newState: AppState = state.toBuilder().setUserActivityTrackerData(activityLogSnapshot).build()
    return newState
}
