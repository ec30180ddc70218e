package player

import kotlinx.coroutines.flow.Flow as f_2

interface SilenceSettings {
    /**
     * Duration in whole seconds, as stored by saveSilenceDurationSec.
     */
    val silenceDurationSecFlow: f_2<Int>

    suspend fun saveSilenceDurationSec(seconds: Int)
}
