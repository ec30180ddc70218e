/*
 * Builds SolsaLinData from each AppState and emits it downstream, converting stored day counts
 * into calendar dates.
 */
package io.avt.db

import org.threeten.bp.LocalDate as CalendarDate
import io.avt.presentation.state.AppState
import solsalin.ISolsaLinRepository.SolsaLinData
import kotlinx.coroutines.flow.FlowCollector

class SolsaLinFlowCollector(private val downstream: FlowCollector<SolsaLinData>) : FlowCollector<AppState> {
    override suspend fun emit(value: AppState) {
        // lexemesAdded and lastLaunchDateDays come from the solsaLin section, while the
        // calculation day and lexeme number are read from AppState's top level.
        downstream.emit(
            SolsaLinData(
                lexemesAdded = value.solsaLin.lexemesAdded,
                lastSolsaLinCalculationDate = CalendarDate.ofEpochDay(value.lastSolsaLinCalculationDays),
                // 0 means not set yet, fall back to 8
                solsaLinLexemeNumber = if (value.solsaLinLexemeNumber == 0) 8 else value.solsaLinLexemeNumber,
                lastLaunchDate = CalendarDate.ofEpochDay(value.solsaLin.lastLaunchDateDays),
            )
        )
    }
}
