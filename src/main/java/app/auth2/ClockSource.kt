package app.auth2

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import kotlinx.coroutines.flow.Flow

interface ClockSource {
    fun getCurrentTimeMillis(): Long

    fun currentInstant(): LocalDate

    fun getTicks(): Flow<LocalDate>

    /**
     * This default ignores the other members and calls LocalDateTime.now() directly.
     */
    fun currentDateTime(): LocalDateTime = LocalDateTime.now()
    fun now2(): LocalDateTime = currentDateTime()
}
