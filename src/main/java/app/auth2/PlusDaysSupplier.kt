/*
 * Blocks the calling thread until the repository's state flow emits, then returns that first
 * state's day offset.
 */
package app.auth2

import app.launch.AppStateRepository2 as AppStateRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal class PlusDaysSupplier(
    private val stateRepository: AppStateRepository
) : () -> Int {
    override fun invoke(): Int =
        runBlocking {
            stateRepository.state.first().dateProviderNowPlusDays
        }
}
