/*
 * On activity resume, launches a job that waits for database initialization, but only when saved
 * state reports onboarding completed; the returned Job lets callers cancel or join it.
 */
package app.launch

import io.avt.db.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Singleton
class OnActivityResumeUseCase @Inject constructor(
    private val database: AppDatabase,
    private val appStateRepository: AppStateRepository2,
    private val coroutineScope: CoroutineScope,
) {

    fun execute(): Job = coroutineScope.launch {
        // first() reads a single snapshot, so completing onboarding later does not retrigger the
        // wait.
        val appState = appStateRepository.state.first()
        if (!appState.onboardingCompleted) {
            return@launch
        }
        database.waitUntilInitialized()
    }
}
