/*
 * Maps each player status to whether the playlist counts as finished. It reads the current
 * playlist and tracks from the service only when playback has ended.
 */
package player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.data.LexemeTagKind
import player.Player2.PlayerStatus

internal class PlaylistFinishedMapper(
    private val collector: FlowCollector<Boolean>,
    private val playerService: PlayerService,
    private val kind: LexemeTagKind?
) : FlowCollector<PlayerStatus> {
    override suspend fun emit(status: PlayerStatus) {
        if (status != PlayerStatus.ENDED) {
            collector.emit(false)
            return
        }
        val playlist = playerService.playlistFlow.first()
        val currentTracks = playerService.currentTracksFlow.first()
        // True needs at least one current track, and also either no kind filter or a kind equal to
        // the playlist value.
        val emission = currentTracks.isNotEmpty() &&
                (kind == null || kind == playlist)
        collector.emit(emission)
    }
}
