/*
 * Initializes the sound effect service, then calls its onPlaylistFinished for each item that the
 * player's playlist-finished flow emits, with the observer running inside the caller's scope.
 */
package app.launch

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import player.PlayerService
import player.getPlaylistFinishedFlow

fun CoroutineScope.initSoundEffectService(
    soundEffectService: SoundEffectService,
    playerService: PlayerService,
    context: Context,
) {
    soundEffectService.initialize(context)

    // The collector runs as a child of this new coroutine, so cancelling the caller's scope stops
    // it.
    launch {
        playerService.observeFinishedPlaylist(this) {
            soundEffectService.onPlaylistFinished()
        }
    }
}

private fun PlayerService.observeFinishedPlaylist(scope: CoroutineScope, block: suspend () -> Unit) {
    getPlaylistFinishedFlow()
        .onEach {
            // A failing block is ignored so that later finished playlists are still handled
            try {
                block()
            } catch (ex: Exception) {
            }
        }
        .launchIn(scope)
}
