/*
 * Declares the player contract that other code observes and drives. It offers read-only StateFlows
 * for connection, status, current track, position, duration, speed, repeat and shuffle flags, skip
 * availability and the queued items. It also has commands to play, pause, skip, load tracks and
 * change speed or repeat mode. Queued items use the same PlaybackItem.Lexeme type that
 * QueueBuilder returns.
 */
package player

import app.playback.PlaybackItem
import kotlinx.coroutines.flow.StateFlow

interface Player2 {

    val statusSt: StateFlow<PlayerStatus>

    val connectedSt: StateFlow<Boolean>
    val currentTrackSt: StateFlow<PlaybackItem?>
    val positionSt: StateFlow<Int>
    val speedSt: StateFlow<PlaybackSpeed>

    val stateSt: StateFlow<PlaybackState>
    val repeatModeSt: StateFlow<RepeatMode>
    val isShuffleEnabledSt: StateFlow<Boolean>
    val canSkipToPreviousSt: StateFlow<Boolean>
    val canSkipToNextSt: StateFlow<Boolean>

    val mediaItemsSt: StateFlow<List<PlaybackItem.Lexeme>>
    val durationSt: StateFlow<Int>

    fun play()
    fun pause()
    fun skipToPrevious()
    fun clear()

    fun restartMedia()
    fun skipToNext()

    fun setTracks(tracks: List<PlaybackItem.Lexeme>)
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

    /**
     * value holds the rate as a Float, from 0.5 to 1.0 in steps of 0.1.
     */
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
                val clampedSpeed = speed.coerceIn(SPEED_0_5.value, SPEED_1_0.value)
                // For example, 0.74 stays 0.74 after clamping, becomes 7.4, rounds to 7 and gives
                // 0.7, matching SPEED_0_7; 1.3 clamps to 1.0 and gives SPEED_1_0.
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
