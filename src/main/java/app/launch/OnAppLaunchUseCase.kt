/*
 * Records the app launch, then sets up sound effects, waits for the database, and starts lexeme
 * update checks and player sync, all in order inside one coroutine launched in the injected scope,
 * so execute returns without waiting.
 */
package app.launch

import android.content.Context
import app.activity.UserActivityTrackerService
import app.lexeme3.PlayerFacade
import io.avt.db.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import player.PlayerService

@Singleton
class OnAppLaunchUseCase @Inject constructor(
    private val database: AppDatabase,
    private val userActivityTrackerService: UserActivityTrackerService,
    private val checkLexemeUpdatesService: CheckLexemeUpdatesService,
    private val soundEffectService: SoundEffectService,
    private val playerService: PlayerService,
    private val playerFacade: PlayerFacade,
    private val coroutineScope: CoroutineScope,
) {
    fun execute(context: Context) {
        coroutineScope.launch {
            val userActivityInfo = userActivityTrackerService.onAppLaunch()

            initSoundEffectService(soundEffectService, playerService, context)
            // Update checks and sync start only after this call returns.
            database.waitUntilInitialized()

            // The first-launch flag comes from the launch record taken above.
            checkLexemeUpdatesService.start(userActivityInfo.isAppLaunchedFirstTime)

            playerFacade.startSolsaLinSync()
        }
    }
}
