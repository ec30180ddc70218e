/*
 * Converts each stored AppState into RateAppData for the downstream collector and turns the stored
 * day count back into a calendar date.
 */
package io.avt.db

import app.activity.RateAppRepository.RateAppData
import org.threeten.bp.LocalDate as CalendarDate
import io.avt.presentation.state.AppState
import kotlinx.coroutines.flow.FlowCollector

internal class RateAppCollector<T>(
    private val downstream: FlowCollector<RateAppData>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Smart-casts value for the reads below; a value of any other type throws
        // ClassCastException.
        value as AppState
        downstream.emit(RateAppData(
            lastTimeShowed = CalendarDate.ofEpochDay(value.rateApp.lastTimeShowedDays),
            timesShown = value.rateApp.timesShown,
            isFinished = value.rateApp.isFinished,
        ))
    }

}
