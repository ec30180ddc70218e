package app.auth2

import app.launch.AppStateRepository
import app.textutil.ExpiringValue
import app.textutil.expiringValue
import app.textutil.plusDays
import hi.e_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import qg.h_2

internal class DefaultDateProvider(
    stateRepository: AppStateRepository
) : DateProvider {

    /**
     * plusDays reads go through this cache rather than running the blocking repository read on
     * every call.
     */
    private val plusDaysCache: ExpiringValue<Int> =
        1000L.expiringValue(PlusDaysSupplier(stateRepository))

    private val currentDateFlow: Flow<e_2> =
        h_2.o(
            flow {
                // Emits the shifted date every second until the collector is cancelled.
                while (true) {
                    emit(now())
                    delay(1000L)
                }
            }
        )

    private val plusDays: Int
        get() = plusDaysCache.value

    override val dateFlow: Flow<e_2>
        get() = currentDateFlow

    override fun now(): e_2 =
        e_2.now().plusDays(plusDays)

    /**
     * Shifts by whole days. With plusDays = 2, it adds 2 * 86,400,000 = 172,800,000 ms. The 24L
     * keeps the product in Long.
     */
    override val currentTimeMillis: Long
        get() = System.currentTimeMillis() + plusDays * 24L * 60 * 60 * 1000
}
