/*
 * Exposes persisted playback state as a Flow, with suspend writers for speed, repeat mode, current
 * item index, tracks and shuffle flag.
 */
package app.playback

import io.avt.playback.state.PlaybackState
import io.avt.playback.state.WordCard
import kotlinx.coroutines.flow.Flow

interface PlaybackController {

    val playbackState: Flow<PlaybackState>

    suspend fun saveSpeed(speed: Float)
    /**
     * Takes the repeat mode as an Int, unlike PlaybackCommand, which uses Player2.RepeatMode.
     */
    suspend fun saveRepeatMode(repeatMode: Int)
    suspend fun saveCurrentMediaItemIndex(index: Int)
    suspend fun saveTracks(tracks: List<WordCard>)

    suspend fun saveShuffleModeEnabled(enabled: Boolean)
}
