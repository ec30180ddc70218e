/*
 * Storage contract for scheduler settings: an observable stream plus a suspending save.
 */
package scheduler

import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun getSettingsFlow(): Flow<SchedulerService.Settings>
    suspend fun saveSettings(settings: SchedulerService.Settings)
}
