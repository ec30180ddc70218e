package app.auth2

import org.threeten.bp.LocalDate as e_2
import org.threeten.bp.LocalDateTime as g_2
import kotlinx.coroutines.flow.Flow

interface ClockSource {
    fun getCurrentTimeMillis(): Long

    fun currentInstant(): e_2

    fun getTicks(): Flow<e_2>

    /**
     * This default ignores the other members and calls g_2.now() directly.
     */
    fun currentDateTime(): g_2 = g_2.now()
    fun now2(): g_2 = currentDateTime()
}
