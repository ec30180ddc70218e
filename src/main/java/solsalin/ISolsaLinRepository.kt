/*
 * Declares a store that exposes the saved daily-tracking record as a flow and writes a whole
 * record back in one suspend call.
 */
package solsalin

import org.threeten.bp.LocalDate as CalendarDate
import kotlinx.coroutines.flow.Flow

interface ISolsaLinRepository {
    data class SolsaLinData(
        val lexemesAdded: Int,
        val lastSolsaLinCalculationDate: CalendarDate,
        val solsaLinLexemeNumber: Int,
        val lastLaunchDate: CalendarDate
    )

    val solsaLinDataFlow: Flow<SolsaLinData>
    suspend fun saveSolsaLinData(solsaLinData: SolsaLinData)
}
