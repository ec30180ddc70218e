/*
 * Persists playback state in a DataStore and exposes it as a Flow. Each save call changes one
 * field through updateData and keeps the rest of the stored state. An IOException while reading
 * falls back to the default state, while any other exception still reaches collectors.
 */
package app.playback

import android.util.Log
import androidx.datastore.core.DataStore
import io.avt.playback.state.PlaybackState
import io.avt.playback.state.WordCard
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class PlaybackStateRepository @Inject constructor(
    playbackStateDataStore: DataStore<PlaybackState>
) : PlaybackController {
    private val dataStore = playbackStateDataStore

    private val playbackStateFlow = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                Log.e(TAG, "Error reading sort order preferences.", exception)
                emit(PlaybackState.getDefaultInstance())
            } else {
                throw exception
            }
        }

    override val playbackState: Flow<PlaybackState>
        get() = playbackStateFlow

    override suspend fun saveRepeatMode(repeatMode: Int) {
        // updateData runs the transform against the latest stored value and writes the result
        // atomically.
        dataStore.updateData {
            it.toBuilder()
                .setRepeatMode(repeatMode)
                .build()
        }
    }

    override suspend fun saveCurrentMediaItemIndex(index: Int) {
        dataStore.updateData {
            it.toBuilder()
                .setCurrentTrackIndex(index)
                .build()
        }
    }

    override suspend fun saveTracks(tracks: List<WordCard>) {
        // Tracks are replaced as a whole: the old ones are cleared first, so saving an empty list
        // leaves none stored.
        dataStore.updateData { pref ->
            pref.toBuilder()
                .clearTracks()
                .addAllTracks(
                    // silence placeholders are not persisted
                    tracks.filter { media ->
                        media.id != "SilenceMediaSource"
                    }
                )
                .build()
        }
    }

    override suspend fun saveSpeed(speed: Float) {
        dataStore.updateData {
            it.toBuilder()
                .setSpeed(speed)
                .build()
        }
    }

    override suspend fun saveShuffleModeEnabled(enabled: Boolean) {
        dataStore.updateData { it.toBuilder().setShuffleModeEnabled(enabled).build() }
    }

    companion object {
        const val TAG = "PlaybackStateRepository"
    }
}
