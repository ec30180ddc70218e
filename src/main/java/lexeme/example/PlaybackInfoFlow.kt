/*
 * Merges eight player flows into PlaybackInfoVO snapshots for the player UI, with the track
 * position passed as a lambda over positionFlow.
 */
package lexeme.example

import app.data.LexemeTagKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import player.Player2
import player.PlayerService

// The track position is read on demand instead of being combined with the other flows
fun PlayerService.getPlaybackInfoFlow(): Flow<PlaybackInfoVO> {
    val positionMs = { positionFlow.value }
    // Emits once every flow has a value, then again on each change; values arrive in argument
    // order, so indices 0 to 7 must match this list, and a null playlist falls back to
    // SolsaLinKind.
    return combine(
        playerStateFlow,
        playbackStateFlow,
        hasPreviousTrackFlow,
        hasNextTrackFlow,
        durationFlow,
        playlistFlow,
        repeatAllFlow,
        speedFlow
    ) { values ->
        PlaybackInfoVO(
            playerStatus = values[0] as Player2.PlaybackState,
            playerState = values[1] as Player2.PlayerStatus,
            hasPreviousTrack = values[2] as Boolean,
            hasNextTrack = values[3] as Boolean,
            currentTrackDurationMs = values[4] as Int,
            currentTrackPositionMs = positionMs,
            playlistType = values[5] as LexemeTagKind? ?: LexemeTagKind.SolsaLinKind,
            isRepeatModeAll = values[6] as Boolean,
            speed = values[7] as Player2.PlaybackSpeed
        )
    }
}
