/*
 * Returns an update that stores RateAppData in AppState's rateApp section. The date is converted
 * to an epoch-day count, the form RateAppCollector reads back with ofEpochDay.
 */
package io.avt.db

import app.activity.RateAppRepository.RateAppData
import io.avt.presentation.state.AppState
import io.avt.presentation.state.ShownStatus

internal fun rateAppDataUpdate(rateAppData: RateAppData): suspend (AppState) -> AppState =
    {
        with(ShownStatus.newBuilder()) {
            setLastTimeShowedDays(rateAppData.lastTimeShowed.toEpochDay())
            setTimesShown(rateAppData.timesShown)
            setIsFinished(rateAppData.isFinished)

            it.toBuilder()
                .setRateApp(build())
                .build()
        }
    }
