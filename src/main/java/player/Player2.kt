package player

import app.playback.PlaybackItem
import qg.k0_2

interface Player2 {

    val statusFlow: k0_2<PlayerStatus>

    val playingFlow: k0_2<Boolean>
    val currentTrackFlow: k0_2<PlaybackItem?>
    val positionFlow: k0_2<Int>
    val speedFlow: k0_2<PlaybackSpeed>

    val stateFlow: k0_2<PlaybackState>
    val repeatModeFlow: k0_2<RepeatMode>
    val shuffleEnabledFlow: k0_2<Boolean>
    val mutedFlow: k0_2<Boolean>

    val tracksFlow: k0_2<List<PlaybackItem.LexemeItem>>
    val bufferedPercentFlow: k0_2<Int>

    fun play()
    fun pause()
    fun stop()
    fun clear()

    fun skipToNext()
    fun skipToPrevious()

    fun setTracks(tracks: List<PlaybackItem.LexemeItem>)
    fun setPlaybackSpeed(speed: PlaybackSpeed)
    fun setRepeatMode(mode: RepeatMode)

    fun loadMedia(mediaId: String)
    suspend fun preload()

    enum class PlayerStatus {
        IDLE,
        BUFFERING,
        READY,
        ENDED
    }

    enum class PlaybackState {
        PLAYING, PAUSED
    }

    enum class PlaybackSpeed(val value: Float) {
        SPEED_0_5(0.5f),
        SPEED_0_6(0.6f),
        SPEED_0_7(0.7f),
        SPEED_0_8(0.8f),
        SPEED_0_9(0.9f),
        SPEED_1_0(1.0f);

        companion object {
            // Clamps and rounds to one decimal; anything without a matching entry falls back to normal speed
            fun fromSpeed(speed: Float): PlaybackSpeed {
                // A NaN speed fails both bounds checks and matches no entry, so it ends up as
                // SPEED_1_0.
                val clampedSpeed = speed.coerceIn(SPEED_0_5.value, SPEED_1_0.value)
                // Example: 0.74 rounds to 0.7, giving SPEED_0_7, and 3.0 clamps to 1.0. 7/10f is
                // the same float as 0.7f, so the equality check below matches.
                val rounded = kotlin.math.round(clampedSpeed * 10) / 10f
                return entries.firstOrNull { it.value == rounded } ?: SPEED_1_0
            }
        }
    }

    enum class RepeatMode {
        OFF,
        ONE,
        ALL
    }
}
