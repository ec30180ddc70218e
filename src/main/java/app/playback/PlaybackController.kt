package app.playback

import io.avt.playback.state.PlaybackState
import io.avt.playback.state.WordCard
import kotlinx.coroutines.flow.Flow

/**
 * Every setter suspends and needs a coroutine; state is read only through the playbackState flow.
 */
interface PlaybackController {

    val playbackState: Flow<PlaybackState>

    suspend fun setPlaybackSpeed(speed: Float)
    suspend fun setRepeatMode(mode: Int)
    suspend fun seekToMediaItem(mediaIndex: Int)
    suspend fun setTracks(mediaItems: List<WordCard>)

    suspend fun setPlayWhenReady(newPlayWhenReady: Boolean)
}
