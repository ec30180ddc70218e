/*
 * Keeps a stored history of app use, as one log per day and one per run of a build version, and
 * turns it into counts and launch flags. Each event method loads the current value from the store,
 * makes sure the last daily log is for today, changes that last log through a copy, saves the
 * whole data back and returns a count. `onAppLaunch` also updates the version logs and then
 * reloads the data to build its result.
 */
package app.activity

import app.auth2.ClockSource
import io.avt.BuildConfig
import org.threeten.bp.LocalDate as CalendarDate
import kotlinx.coroutines.flow.first

class UserActivityTrackerService(
    private val repository: HistoryStore,
    private val dateProvider: ClockSource,
) {

    // Version code of the running build
    private fun currentVersionCode(): Int = BuildConfig.VERSION_CODE

    data class UserActivityInfo(
        val isAppLaunchedFirstTime: Boolean,
        val isAppLaunchedFirstTimeToday: Boolean,
        val isAppLaunchedFirstTimeWithCurrentVersion: Boolean,
    )

    data class UserActivityTrackerData(
        val activityLogs: List<ActivityLog>,
        val appVersionActivityLogs: List<AppVersionActivityLog>
    )

    /**
     * One entry per calendar day. The mark methods return changed copies, so callers must keep the
     * result. Flags only ever move from false to true.
     */
    data class ActivityLog(
        val date: CalendarDate,
        val numberOfLaunches: Int = 0,
        val isPlayerPanelInitialDailyShown: Boolean = false,
        val isPlayerPanelPlaylistIsFinishedShown: Boolean = false,
        val isPlayerPlayPressed: Boolean = false,
    ) {
        fun incrementNumberOfLaunches() = copy(numberOfLaunches = numberOfLaunches + 1)
        fun markPlayerPanelInitialDailyShown() = copy(isPlayerPanelInitialDailyShown = true)
        fun markPlayerPanelPlaylistIsFinishedShown() =
            copy(isPlayerPanelPlaylistIsFinishedShown = true)

        fun markPlayerPlayPressed() = copy(isPlayerPlayPressed = true)
    }

    /**
     * One entry per consecutive run of the same version code. Going back to an earlier version
     * appends a new entry instead of reusing the old one.
     */
    data class AppVersionActivityLog(
        val versionCode: Int,
        val numberOfLaunches: Int,
    ) {
        fun incrementNumberOfLaunches() = copy(numberOfLaunches = numberOfLaunches + 1)
    }

    private fun getToday(): CalendarDate = dateProvider.currentInstant()

    /**
     * `first()` suspends until the flow emits and then takes that single value.
     */
    private suspend fun loadTrackerData(): UserActivityTrackerData =
        repository.userActivityTrackerDataFlow.first()

    private fun toUserActivityInfo(data: UserActivityTrackerData): UserActivityInfo =
        UserActivityInfo(
            isSingleAnswerCorrect(data, getToday()),
            isLastAnswerNotWrong(data, getToday()),
            isLastHintNotWrong(data, currentVersionCode()),
        )

    // The latest log is the last one in the list
    private fun ensureLogForDate(
        logs: List<ActivityLog>,
        today: CalendarDate
    ): List<ActivityLog> = logs.lastOrNull()?.let {
        // Only the last entry is compared. If it is for day D and today is D+1, a new log with
        // zero launches is appended.
        if (it.date == today) logs else (logs + ActivityLog(today))
    } ?: (logs + ActivityLog(today))

    /**
     * Replaces the last entry with the result of `modify`. An empty list comes back unchanged,
     * which is why every caller runs `ensureLogForDate` first.
     */
    private fun applyToLatestLog(
        logs: List<ActivityLog>,
        modify: (ActivityLog) -> ActivityLog
    ): List<ActivityLog> = logs.lastOrNull()
        ?.let { logs.dropLast(1) + modify(it) } ?: logs

    suspend fun onAppLaunch(): UserActivityInfo {
        val data = loadTrackerData()
        val ensured = ensureLogForDate(data.activityLogs, getToday())
        // If today's log already has 2 launches it becomes 3. On a new day it goes from 0 to 1.
        val updated = applyToLatestLog(ensured) { it.incrementNumberOfLaunches() }
        val latestVersionLogs = updateVersionLogs(data.appVersionActivityLogs)

        // Save
        repository.updateUserActivityTrackerData(
            data.copy(
                activityLogs = updated,
                appVersionActivityLogs = latestVersionLogs
            )
        )

        // The result is built from a fresh load after the save, not from `updated`.
        return getUserActivityInfo()
    }

    suspend fun onPlayerPlayPressed(): Int {
        val data = loadTrackerData()
        val ensured = ensureLogForDate(data.activityLogs, getToday())
        val updated = applyToLatestLog(ensured) { it.markPlayerPlayPressed() }

        // Save
        repository.updateUserActivityTrackerData(
            data.copy(
                activityLogs = updated,
            )
        )

        // This counts days, not presses. If days D and D+2 are marked, a second press on D+2 still
        // returns 2.
        return updated.count { it.isPlayerPlayPressed }
    }

    /**
     * Marks today's log as having shown the initial player panel and returns
     * the number of days on which it was shown.
     */
    suspend fun onPlayerPanelInitialDailyShown(): Int {
        val data = loadTrackerData()
        val ensured = ensureLogForDate(data.activityLogs, getToday())
        val updated = applyToLatestLog(ensured) { it.markPlayerPanelInitialDailyShown() }

        // Save
        repository.updateUserActivityTrackerData(data.copy(activityLogs = updated))

        return updated.count { it.isPlayerPanelInitialDailyShown }
    }

    suspend fun onPlayerPanelPlaylistIsFinishedShown(): Int {
        val data = loadTrackerData()
        val ensured = ensureLogForDate(data.activityLogs, getToday())
        // As with the other marks, repeating this on the same day leaves the returned count
        // unchanged.
        val updated = applyToLatestLog(ensured) { it.markPlayerPanelPlaylistIsFinishedShown() }

        // Save
        repository.updateUserActivityTrackerData(data.copy(activityLogs = updated))

        return updated.count { it.isPlayerPanelPlaylistIsFinishedShown }
    }

    private fun updateVersionLogs(
        logs: List<AppVersionActivityLog>
    ): List<AppVersionActivityLog> = logs.lastOrNull()?.let { latest ->
        if (latest.versionCode == currentVersionCode()) {
            logs.dropLast(1) + latest.incrementNumberOfLaunches()
        } else {
            logs + AppVersionActivityLog(currentVersionCode(), 1)
        }
    } ?: (logs + AppVersionActivityLog(currentVersionCode(), 1))

    /**
     * This only reads. It neither saves nor adds today's log.
     */
    suspend fun getPlayerPlayPressedUniqueDailyCountNumber(): Int =
        loadTrackerData().activityLogs.count { it.isPlayerPlayPressed }

    suspend fun getUserActivityInfo(): UserActivityInfo = toUserActivityInfo(loadTrackerData())

}
