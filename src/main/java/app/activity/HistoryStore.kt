/*
 * Declares storage for the user activity tracker's data, observed as a flow and replaced through a
 * suspend update.
 */
package app.activity

import kotlinx.coroutines.flow.Flow

interface HistoryStore {
    val userActivityTrackerDataFlow: Flow<UserActivityTrackerService.UserActivityTrackerData>

    suspend fun updateUserActivityTrackerData(userActivityTrackerData: UserActivityTrackerService.UserActivityTrackerData)
}
