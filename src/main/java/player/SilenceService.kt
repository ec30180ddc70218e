/*
 * Reads and stores the silence duration in seconds through SilenceSettings. Out-of-range values
 * are replaced with 4 both on reading and before saving.
 */
package player

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@Singleton
class SilenceService @Inject constructor(private val repository: SilenceSettings) {

    companion object {
        const val MAX_DURATION_SEC = 8
        private val DURATION_OPTIONS = (1..MAX_DURATION_SEC).toList()

        fun getDurationOptions(): List<Int> {
            return DURATION_OPTIONS
        }

        fun normalizeDuration(duration: Int): Int {
            // Out-of-range values are not clamped: 0 and 9 both become 4, while 1 through 8 pass
            // unchanged.
            return if (duration < 1 || duration > MAX_DURATION_SEC) {
                4 // fallback duration for out-of-range values
            } else {
                duration
            }
        }
    }

    fun getSilenceDurationSec(): Int {
        // Blocks the calling thread until the first normalized value arrives.
        return runBlocking {
            silenceDurationSecFlow.first()
        }
    }

    val silenceDurationSecFlow: Flow<Int>
        get() {
            val upstream: Flow<Int> = repository.silenceDurationSecFlow
            return SilenceDurationFlow(upstream)
        }

    suspend fun setSilenceDurationSec(duration: Int): Boolean {
        // The check uses the raw argument, so with a current value of 4, a call with 0 still saves
        // 4 and returns true.
        val current = silenceDurationSecFlow.first()
        if (current == duration) {
            return false
        }
        val normalized = normalizeDuration(duration)
        repository.saveSilenceDurationSec(normalized)
        return true
    }
}
