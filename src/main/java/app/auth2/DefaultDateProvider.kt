/*
 * Gives the current date and epoch millis, moved forward by a number of days that PlusDaysSupplier
 * reads from the app state. That number is held in an expiring value built with a 1000 ms
 * argument. The ticks flow reads currentInstant once a second and emits only when the shifted date
 * changes.
 */
package app.auth2

import app.launch.AppStateRepository2 as AppStateRepository
import app.textutil.ExpiringValue
import app.textutil.expiringValue
import app.textutil.plusDays
import org.threeten.bp.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DefaultDateProvider(
    stateRepository: AppStateRepository
) : ClockSource {

    private val plusDaysCache: ExpiringValue<Int> =
        expiringValue(1000L, PlusDaysSupplier(stateRepository))

    private val currentDateFlow: Flow<LocalDate> =
        flow {
            // The flow is cold, so each collector runs its own loop until its coroutine is
            // cancelled at delay.
            while (true) {
                emit(currentInstant())
                delay(1000L)
            }
        }.distinctUntilChanged()

    private val plusDays: Int
        get() = plusDaysCache.value

    override fun getTicks(): Flow<LocalDate> = currentDateFlow

    override fun currentInstant(): LocalDate =
        LocalDate.now().plusDays(plusDays)

    /**
     * Days are turned into millis with Long arithmetic. For example, a plusDays of 2 adds
     * 172,800,000 ms.
     */
    override fun getCurrentTimeMillis(): Long =
        System.currentTimeMillis() + plusDays * 24L * 60 * 60 * 1000
}
