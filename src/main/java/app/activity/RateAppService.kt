/*
 * Decides whether to offer the rate-app panel and records its showings and completion. Each call
 * reads the latest stored record once and writes back a copy. onShow lengthens the wait that
 * canShowRateAppPanel checks.
 */
package app.activity

import app.auth2.ClockSource as DateProvider
import org.threeten.bp.LocalDate as CalendarDate
import org.threeten.bp.temporal.ChronoUnit as DateUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class RateAppService @Inject constructor(
    private val repository: RateAppRepository,
    private val dateProvider: DateProvider,
    private val userActivityTrackerService: UserActivityTrackerService) {

    private fun currentDate(): CalendarDate {
        return dateProvider.currentInstant()
    }

    /**
     * Checks run in order: a finished record or fewer than two counted play days refuse, and a
     * showing today allows.
     */
    suspend fun canShowRateAppPanel(): Boolean {
        val rateAppData = repository.rateAppDataFlow.first()
        val playedGamesTimes = userActivityTrackerService.getPlayerPlayPressedUniqueDailyCountNumber()
        if (rateAppData.isFinished)
            return false
        if (playedGamesTimes < 2)
            return false
        // Without this, a same-day showing would give 0 days, below timesShown * 7, and hide the
        // panel.
        if (rateAppData.lastTimeShowed == currentDate())
            return true

        // Each earlier showing adds another week before the panel may appear again
        val daysFromLastLaunch = DateUnit.DAYS.between(rateAppData.lastTimeShowed, currentDate())
        // Shown twice, last 10 days ago: 10 < 14 refuses; 14 days allows.
        if (daysFromLastLaunch < (rateAppData.timesShown * 7))
            return false
        return true
    }

    /**
     * Once isFinished is saved, canShowRateAppPanel returns false.
     */
    suspend fun onFinish() {
        val rateAppData = repository.rateAppDataFlow.first()
        val newRateAppData = rateAppData.copy(isFinished = true)
        repository.saveRateAppData(newRateAppData)
    }

    suspend fun onShow() {
        val rateAppData = repository.rateAppDataFlow.first()
        val newRateAppData = rateAppData.copy(lastTimeShowed = currentDate(),
                                              timesShown = rateAppData.timesShown + 1)
        repository.saveRateAppData(newRateAppData)
    }

}
