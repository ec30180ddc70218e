/*
 * Holds one snapshot of playback data, with the position given as a function that is read on
 * demand.
 */
package lexeme.example

import app.data.LexemeTagKind
import player.Player2

/**
 * Equality compares the position lambda by identity; getPlaybackInfoFlow reuses one lambda, so its
 * snapshots differ only through the other fields.
 */
data class PlaybackInfoVO(
    val playerStatus: Player2.PlaybackState,
    val playerState: Player2.PlayerStatus,
    val hasPreviousTrack: Boolean,
    val hasNextTrack: Boolean,
    val currentTrackDurationMs: Int,
    val currentTrackPositionMs: () -> Int,
    val playlistType: LexemeTagKind,
    val isRepeatModeAll: Boolean,
    val speed: Player2.PlaybackSpeed
) {
    companion object {
        /**
         * Starting values: paused, idle, zero length, position always 0, normal speed.
         */
        val DEFAULT = PlaybackInfoVO(
            playerStatus = Player2.PlaybackState.PAUSED,
            playerState = Player2.PlayerStatus.IDLE,
            hasPreviousTrack = false,
            hasNextTrack = false,
            currentTrackDurationMs = 0,
            currentTrackPositionMs = { 0 },
            playlistType = LexemeTagKind.SolsaLinKind,
            isRepeatModeAll = false,
            speed = Player2.PlaybackSpeed.SPEED_1_0
        )
    }
}
