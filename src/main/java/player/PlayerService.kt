/*
 * Coordinates a remote player with the lexeme store: it builds playback queues from lexemes, marks
 * queued lexemes with the IN_PLAYLIST system tag, saves the current playlist type, and exposes
 * player state as flows. Commands that replace the queue run inside withLoading, and stateFlow
 * reports Loading while they run. These commands share one order: pause, setTracks, setRepeatMode,
 * restartMedia, then prepare or play. Preparing calls preload and then suspends until the player
 * status becomes READY, within a 5000 ms limit.
 */
package player

import app.data.InPlaylistLexemeTag
import app.data.LexemeTagKind
import app.data.LexemeWithMeanings
import app.data.SystemTag
import app.data.lexeme.LexemeDao2
import app.data.lexeme.LexemeTagDao
import app.launch.AppStateRepository2
import app.playback.PlaybackItem
import app.textutil.doWithState
import app.textutil.waitWithTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.slf4j.LoggerFactory
import player.Player2.PlaybackSpeed
import player.Player2.PlaybackState
import player.Player2.PlayerStatus
import player.Player2.RepeatMode

class PlayerService(
    private val appStateRepository: AppStateRepository2,
    private val playbackRemote: Player2,
    private val lexemeRepository: LexemeDao2,
    private val tagRepository: LexemeTagDao,
    private val playbackTrackMapper: QueueBuilder,
) {

    private val logger = LoggerFactory.getLogger(PlayerService::class.java)

    /**
     * Written only by withLoading and read by stateFlow. While it is true, stateFlow emits Loading
     * whether or not the player is connected.
     */
    private val loadingState = MutableStateFlow(false)

    val hasNextTrackFlow: Flow<Boolean> = createHasNextTrackFlow()

    val hasPreviousTrackFlow: StateFlow<Boolean> = playbackRemote.canSkipToPreviousSt

    val playerStateFlow: StateFlow<Player2.PlaybackState> = playbackRemote.stateSt

    val playbackStateFlow: StateFlow<Player2.PlayerStatus> = playbackRemote.statusSt

    val speedFlow: StateFlow<Player2.PlaybackSpeed> = playbackRemote.speedSt

    val positionFlow: StateFlow<Int> = playbackRemote.positionSt

    val durationFlow: StateFlow<Int> = playbackRemote.durationSt

    val currentTracksFlow: StateFlow<List<PlaybackItem.Lexeme>> = playbackRemote.mediaItemsSt

    /**
     * Suspends until playbackStateFlow reports READY. prepareInternal calls this after preload, so
     * play and loadMedia run only after this wait.
     */
    private suspend fun waitForReady() {
        // Timeout in milliseconds
        playbackStateFlow.waitWithTimeout(5000L) {
            it == PlayerStatus.READY
        }
    }

    /**
     * Passes true and false to doWithState around the block, so loadingState marks the span of the
     * queue change for stateFlow.
     */
    private suspend fun withLoading(block: suspend () -> Unit) {
        loadingState.doWithState(true, false, block)
    }

    suspend fun savePlaylistType(playListType: LexemeTagKind) {
        appStateRepository.saveCurrentPlayingPlaylistType(playListType)
    }

    suspend fun uploadLexemes(
        lexemes: List<LexemeWithMeanings>,
        playListType: LexemeTagKind,
        shuffle: Boolean,
    ) {
        // Duplicate ids are dropped so each lexeme is queued and tagged once; for example, ids [1,
        // 1, 2] become [1, 2].
        val distinctLexemes = lexemes.distinctBy { it.id }
        val tracks = playbackTrackMapper.buildTrackQueue(
            distinctLexemes,
            learningOnly = shuffle,
        )
        // An empty queue returns before withLoading runs, so the player, tags and saved playlist
        // type keep their previous values.
        if (tracks.isEmpty()) {
            logger.warn("No playback tracks")
            return
        }
        withLoading {
            playbackRemote.pause()
            playbackRemote.setTracks(tracks)
            playbackRemote.setRepeatMode(RepeatMode.OFF)
            playbackRemote.restartMedia()
            // Removing the tag from every lexeme before adding it leaves IN_PLAYLIST on exactly
            // the new list. playOnRepeatCurrentLexemes later reads that set.
            tagRepository.removeTagFromAllLexemes(SystemTag.IN_PLAYLIST)
            tagRepository.addLexemeTags(distinctLexemes.map { InPlaylistLexemeTag(lexemeId = it.id) })
            appStateRepository.saveCurrentPlayingPlaylistType(playListType)
            // Prepares the queue without starting it; play starts playback.
            prepareInternal()
        }
    }

    /**
     * Clears the tags and the player, but keeps the saved playlist type, so playlistFlow does not
     * change.
     */
    suspend fun clear() {
        tagRepository.removeTagFromAllLexemes(SystemTag.IN_PLAYLIST)
        playbackRemote.clear()
    }

    /**
     * distinctUntilChanged makes this emit only when the saved playlist type changes, not on every
     * app state update.
     */
    val playlistFlow: Flow<LexemeTagKind?> =
        appStateRepository.state.map { it.currentPlaylistType }
            .distinctUntilChanged()

    val lexemesInPlaylistFlow: Flow<List<LexemeWithMeanings>>
        get() = lexemeRepository.getLexemesInPlaylistFlow()

    val repeatAllFlow: Flow<Boolean>
        get() = playbackRemote.repeatModeSt.map {
            it == RepeatMode.ALL
        }.distinctUntilChanged()

    /**
     * Each read of this getter builds a new combined flow. combine emits nothing until all five
     * sources have emitted. The filter drops non-lexeme current tracks, so the last lexeme-or-null
     * value is kept while such a track plays.
     */
    val stateFlow: Flow<PlayerState>
        get() = combine(
            getExamplesMap(),
            playbackRemote.mediaItemsSt,
            // Only lexeme tracks or no track at all
            playbackRemote.currentTrackSt.filter { it == null || it is PlaybackItem.Lexeme },
            loadingState,
            playbackRemote.connectedSt,
        ) { examplesMap, tracks, currentTrack, isLoading, connected ->
            when {
                // Checked first, so Loading wins even while connected is true.
                isLoading -> PlayerState.Loading
                connected -> PlayerState.buildState(
                    tracks = tracks,
                    map = examplesMap,
                    current = currentTrack,
                )
                else -> PlayerState.Loading
            }
        }
            .distinctUntilChanged()

    /**
     * Checks the last queued mediaId in addition to canSkipToNext, so the result is false on the
     * final track even when the player allows skipping.
     */
    private fun createHasNextTrackFlow() =
        combine(
            playbackRemote.canSkipToNextSt,
            playbackRemote.currentTrackSt,
            playbackRemote.mediaItemsSt,
        ) { canSkipToNext, currentTrack, playbackTracks ->
            when {
                // For a queue of [a, b, c], current b gives true and current c gives false.
                !canSkipToNext || currentTrack == null -> false
                else -> playbackTracks.lastOrNull()?.mediaId != currentTrack.mediaId
            }
        }


    suspend fun play() {
        playInternal()
    }

    fun pause() = playbackRemote.pause()

    /**
     * Rebuilds the queue from the lexemes tagged IN_PLAYLIST with interleaveTracks and repeat mode
     * ALL. Unlike uploadLexemes, it starts playback and does not change tags or the playlist type.
     */
    suspend fun playOnRepeatCurrentLexemes(shuffle: Boolean) {
        val lexemes = lexemeRepository.getLexemesByTag(SystemTag.IN_PLAYLIST)
        val tracks = playbackTrackMapper.interleaveTracks(
            lexemes.distinctBy { it.id },
            learningOnly = shuffle,
        )
        if (tracks.isEmpty()) {
            logger.warn("No playback tracks for repeat mode")
            return
        }
        withLoading {
            playbackRemote.pause()
            playbackRemote.setTracks(tracks)
            playbackRemote.setRepeatMode(RepeatMode.ALL)
            playbackRemote.restartMedia()
            playInternal()
        }
    }

    /**
     * Reloads the current queue and returns to the current item. The state is read before pause,
     * so a PLAYING player plays again and a paused one stays paused.
     */
    suspend fun reloadCurrentTracks() {
        val queue = playbackRemote.mediaItemsSt.value
        val currentMediaId = playbackRemote.currentTrackSt.value?.mediaId
        // With no current track or an empty queue there is nothing to reload, so the call does
        // nothing.
        if (currentMediaId == null || queue.isEmpty())
            return
        val state = playbackRemote.stateSt.value
        withLoading {
            playbackRemote.pause()
            playbackRemote.setTracks(queue)
            prepareInternal()
            playbackRemote.loadMedia(currentMediaId)
            if (state == PlaybackState.PLAYING) {
                playbackRemote.play()
            }
        }
    }

    /**
     * Prepares the queue and waits for READY before play, so play is never issued to an unprepared
     * player.
     */
    private suspend fun playInternal() {
        prepareInternal()
        playbackRemote.play()
    }

    private suspend fun prepareInternal() {
        playbackRemote.preload()
        waitForReady()
    }

    /**
     * Unlike the queue commands, this runs without withLoading and without waiting for READY.
     */
    fun loadMedia(mediaId: String) {
        playbackRemote.loadMedia(mediaId)
    }

    fun setSpeed(speed: PlaybackSpeed) {
        playbackRemote.setPlaybackSpeed(speed)
    }

    fun skipToNext() {
        playbackRemote.skipToNext()
    }

    fun skipToPrevious() {
        playbackRemote.skipToPrevious()
    }
}
