/*
 * Declares storage for the rate-app prompt state: last date shown, times shown and whether
 * prompting is finished.
 */
package app.activity

import org.threeten.bp.LocalDate as CalendarDate
import kotlinx.coroutines.flow.Flow

interface RateAppRepository {
    data class RateAppData(
        val lastTimeShowed: CalendarDate,
        val timesShown: Int,
        val isFinished: Boolean,
    )

    val rateAppDataFlow: Flow<RateAppData>

    suspend fun saveRateAppData(rateAppData: RateAppData)
}
