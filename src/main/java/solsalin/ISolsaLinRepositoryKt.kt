/*
 * Adds suspend helpers that each change part of the stored record: they read the first value the
 * repository's flow emits, copy it with the given fields replaced, and save the whole copy back.
 */
@file:JvmName("ISolsaLinRepositoryKt")

package solsalin

import org.threeten.bp.LocalDate as CalendarDate
import kotlinx.coroutines.flow.first

suspend fun ISolsaLinRepository.getLastCalculationDate(): CalendarDate =
    solsaLinDataFlow.first().lastSolsaLinCalculationDate

/**
 * The dates and the added count come unchanged from the record just read.
 */
suspend fun ISolsaLinRepository.saveSolsaLinLexemeNumber(solsaLinLexemeNumber: Int) =
    solsaLinDataFlow.first().copy(solsaLinLexemeNumber = solsaLinLexemeNumber)
        .let { saveSolsaLinData(it) }

// A new calculation date also resets the number of added lexemes.
suspend fun ISolsaLinRepository.saveLastSolsaLinCalculation(lastCalculationDate: CalendarDate) =
    solsaLinDataFlow.first()
        .copy(lexemesAdded = 0, lastSolsaLinCalculationDate = lastCalculationDate)
        .let { saveSolsaLinData(it) }

suspend fun ISolsaLinRepository.saveLastLaunchDate(lastLaunchDate: CalendarDate) =
    solsaLinDataFlow.first()
        .copy(lastLaunchDate = lastLaunchDate)
        .let { saveSolsaLinData(it) }

/**
 * Replaces the stored count with the given value; it does not add to it.
 */
suspend fun ISolsaLinRepository.saveLexemesAddedNumber(lexemesAdded: Int) =
    solsaLinDataFlow.first()
        .copy(lexemesAdded = lexemesAdded)
        .let { saveSolsaLinData(it) }
