/*
 * Exposes the silence duration in seconds as a Flow, with a suspending setter.
 */
package player

import kotlinx.coroutines.flow.Flow

interface SilenceSettings {
    val silenceDurationSecFlow: Flow<Int>

    suspend fun saveSilenceDurationSec(seconds: Int)
}
