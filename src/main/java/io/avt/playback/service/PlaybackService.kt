/*
 * Builds an ExoPlayer whose media sources are wrapped by SilenceInsertingMediaSourceFactory and
 * exposes it to controllers through a MediaLibrarySession backed by an in-memory browse tree.
 * onCreate runs in a fixed order: it restores the saved state from PlaybackController, then
 * attaches PlaybackStateSaver, then builds the session. PlaybackStateSaver turns player callbacks
 * into saves and review records. The private WordCard and MediaItem converters at the end carry
 * queue items to and from the saved form.
 */
package io.avt.playback.service

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import app.lexeme3.LexemeStatusStore
import app.playback.PlaybackController
import app.playback.PlaybackItem
import app.playback.fromMediaItem
import app.playback.toMediaItem
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import io.avt.playback.state.PlaybackState
import io.avt.playback.state.WordCard
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import player.SilenceService

/**
 * Plays the queue that PlaybackRemote sends through its MediaBrowser: each track is followed by the
 * silence its extras ask for, the queue, index, repeat, shuffle and speed are saved as they change
 * and restored when the service is created again, and each example heard to its end is recorded.
 */
@UnstableApi
class PlaybackService : Hilt_PlaybackService() {

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var learningService: LexemeStatusStore

    @Inject
    lateinit var repository: PlaybackController

    @Inject
    lateinit var silenceService: SilenceService

    private val mediaLibrary: MediaItemTree = InMemoryMediaLibrary()

    private lateinit var player: ExoPlayer

    private lateinit var mediaLibrarySession: MediaLibrarySession

    override fun onCreate() {
        // Injects the members above.
        super.onCreate()
        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(
                SilenceInsertingMediaSourceFactory(DefaultMediaSourceFactory(this)) {
                    // Passed as a lambda rather than as a value, so the factory reads the current
                    // silence setting whenever it calls it, not once at build time.
                    silenceService.getSilenceDurationSec()
                }
            )
            .build()
        // runBlocking blocks the main thread until the first saved state arrives, because onCreate
        // cannot suspend. This runs before the listener at 202 is attached, so the restore's own
        // queue, mode and speed changes are not saved again.
        restorePlaybackState(runBlocking { repository.playbackState.first() })
        player.addListener(PlaybackStateSaver())
        // The session needs the built and restored player, and it answers browse requests from
        // mediaLibrary through LibrarySessionCallback.
        mediaLibrarySession = MediaLibrarySession.Builder(this, player, LibrarySessionCallback()).build()
        setListener(ForegroundNotificationListener(this))
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession =
        mediaLibrarySession

    override fun onDestroy() {
        // The session is released before the player it wraps, and both are released before
        // super.onDestroy.
        mediaLibrarySession.release()
        player.release()
        super.onDestroy()
    }

    /**
     * Repeat, shuffle and speed are restored even when the saved queue is empty; only the queue
     * and the seek are skipped by the early return.
     */
    private fun restorePlaybackState(state: PlaybackState) {
        player.repeatMode = state.repeatMode
        player.shuffleModeEnabled = state.shuffleModeEnabled
        // An unsaved speed reads as 0.
        if (state.speed > 0) player.setPlaybackSpeed(state.speed)
        if (state.tracksCount == 0) return
        player.setMediaItems(state.tracksList.map { it.toMediaItem() })
        // The saved index counts the silence items too, as the player does.
        if (state.currentTrackIndex < player.mediaItemCount) {
            player.seekTo(state.currentTrackIndex, C.TIME_UNSET)
        }
    }

    /**
     * Saves every change to the queue, the current item, repeat, shuffle and speed, in the order
     * they happen, and records the examples heard.
     */
    private inner class PlaybackStateSaver : Player.Listener {
        /**
         * Every save is launched on Dispatchers.Main in the injected scope. Callers read the
         * values they save before the launch, so the coroutine stores the value from the moment of
         * the event.
         */
        private fun save(block: suspend PlaybackController.() -> Unit) {
            coroutineScope.launch(Dispatchers.Main) { repository.block() }
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            // Timeline changes for any reason other than a playlist change, such as a source
            // update, leave the saved queue as it is.
            if (reason != Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) return
            // Takes a snapshot of the whole queue, item by item, on the callback thread, because
            // the player must not be read later from the coroutine.
            val tracks = List(player.mediaItemCount) { player.getMediaItemAt(it).toWordCard() }
            save { saveTracks(tracks) }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val index = player.currentMediaItemIndex
            save { saveCurrentMediaItemIndex(index) }
            // Playback reached the silence after a track, so the track was heard to its end.
            val item = mediaItem?.fromMediaItem()
            // Only automatic transitions count, so a user who skips or seeks into a silence item
            // does not record a review. The part after "#" is cut off, so a parent id of "ex42#3"
            // is recorded as "ex42".
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && item is PlaybackItem.Silence) {
                recordHeard(item.lexemeMediaId.substringBefore("#"))
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // The last track has no silence after it: the queue ends with it.
            val item = player.currentMediaItem?.fromMediaItem()
            // A Lexeme item already holds its bare exampleId, so no "#" suffix has to be removed
            // here.
            if (playbackState == Player.STATE_ENDED && item is PlaybackItem.Lexeme) {
                recordHeard(item.exampleId)
            }
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            save { saveRepeatMode(repeatMode) }
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            save { saveShuffleModeEnabled(shuffleModeEnabled) }
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            // Only the speed is kept; pitch is dropped. On restore, a saved speed of 0 or less is
            // ignored.
            save { saveSpeed(playbackParameters.speed) }
        }

        private fun recordHeard(exampleId: String) {
            // Not sent through save, so it runs on the scope's own dispatcher and not on Main.
            coroutineScope.launch { learningService.appendReviewToLearningProgressInformation(exampleId) }
        }
    }

    /**
     * Serves the items PlaybackRemote sets as a flat library. Items sent by a controller lose their
     * URI, so it is rebuilt from the description, where the audio URI travels.
     */
    private inner class LibrarySessionCallback : MediaLibrarySession.Callback {
        override fun onGetLibraryRoot(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<MediaItem>> =
            Futures.immediateFuture(LibraryResult.ofItem(mediaLibrary.getRootItem(), params))

        override fun onGetItem(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            mediaId: String,
        ): ListenableFuture<LibraryResult<MediaItem>> {
            // An unknown id answers RESULT_ERROR_BAD_VALUE and not a null item.
            val item = mediaLibrary.getItem(mediaId)
                ?: return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE))
            return Futures.immediateFuture(LibraryResult.ofItem(item, null))
        }

        override fun onGetChildren(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            parentId: String,
            page: Int,
            pageSize: Int,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
            // page and pageSize are ignored: the whole child list comes back as one page, and an
            // unknown parent gives RESULT_ERROR_BAD_VALUE.
            val children = mediaLibrary.getChildren(parentId)
                ?: return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE))
            return Futures.immediateFuture(LibraryResult.ofItemList(children, params))
        }

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
        ): ListenableFuture<MutableList<MediaItem>> {
            val items = mediaItems.map { item ->
                item.buildUpon().setUri(item.mediaMetadata.description?.toString()).build()
            }
            // The rebuilt items go both into the browse tree and back to the session, which passes
            // them on to the player.
            mediaLibrary.setItems(items)
            return Futures.immediateFuture(items.toMutableList())
        }
    }
}

/**
 * Missing metadata becomes "", missing extras give withSilenceAfter true and an empty parent id,
 * so every WordCard field is set.
 */
private fun MediaItem.toWordCard(): WordCard = WordCard.newBuilder()
    .setId(mediaId)
    .setLemma("${mediaMetadata.artist ?: ""}")
    .setExampleText("${mediaMetadata.title ?: ""}")
    .setExampleAudioUri("${mediaMetadata.description ?: ""}")
    .setArtUri("${mediaMetadata.artworkUri ?: ""}")
    .setWithSilenceAfter(mediaMetadata.extras?.isWithSilenceAfter() ?: true)
    .setParentLexemeMediaId(mediaMetadata.extras?.getSilenceParentId() ?: "")
    .build()

/**
 * The id must end in "#" and a number. For "ex42#3", exampleId becomes "ex42" and orderNumber
 * becomes 3. For an id with no "#", substringAfterLast returns the whole id, and toInt throws.
 */
private fun WordCard.toMediaItem(): MediaItem = PlaybackItem.Lexeme(
    exampleId = id.substringBefore("#"),
    lemma = lemma,
    exampleText = exampleText,
    exampleAudioUri = exampleAudioUri,
    orderNumber = id.substringAfterLast("#").toInt(),
    artUri = artUri,
    withSilenceAfter = withSilenceAfter,
).toMediaItem()
