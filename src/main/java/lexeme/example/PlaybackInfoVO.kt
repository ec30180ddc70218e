package lexeme.example

import app.data.LexemeTagKind
import player.IPlaybackRemote

/**
 * Snapshot of player state for the UI. currentTrackPositionMs is a function, so each call reads a
 * fresh value while this object stays unchanged.
 */
data class PlaybackInfoVO(
    val playerStatus: IPlaybackRemote.PlayerStatus,
    val playerState: IPlaybackRemote.PlayerState,
    val hasPreviousTrack: Boolean,
    val hasNextTrack: Boolean,
    val currentTrackDurationMs: Int,
    val currentTrackPositionMs: () -> Int,
    val playlistType: LexemeTagKind,
    val isRepeatModeAll: Boolean,
    val speed: IPlaybackRemote.PlaybackSpeed
) {
    companion object {
        /**
         * Fallback used before any player data arrives: paused, idle, no neighbouring tracks,
         * daily training playlist, speed 1.0.
         */
        val DEFAULT = PlaybackInfoVO(
            playerStatus = IPlaybackRemote.PlayerStatus.PAUSED,
            playerState = IPlaybackRemote.PlayerState.IDLE,
            hasPreviousTrack = false,
            hasNextTrack = false,
            currentTrackDurationMs = 0,
            currentTrackPositionMs = { 0 },
            playlistType = LexemeTagKind.SolsaLinKind,
            isRepeatModeAll = false,
            speed = IPlaybackRemote.PlaybackSpeed.SPEED_1_0
        )
    }
}
