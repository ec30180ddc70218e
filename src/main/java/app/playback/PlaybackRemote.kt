/*
 * PlaybackRemote implements Player2 by connecting a Media3 MediaBrowser to PlaybackService and
 * mirroring the browser's state into StateFlows. Its control methods only queue PlaybackCommand
 * values on a channel. A single main-thread coroutine builds the browser, seeds the flows through
 * initFlows, then takes commands one at a time and applies them, mostly through
 * MediaBrowserCommands. Commands sent before the connection exists wait in the channel and run in
 * send order afterwards. Once connected, a Player.Listener keeps the flows current and a separate
 * loop polls the playback position.
 */
package app.playback

import android.content.ComponentName
import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import io.avt.playback.service.PlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.guava.await
import player.Player2

@UnstableApi
class PlaybackRemote(
    private val context: Context, private val coroutineScope: CoroutineScope
) : Player2 {

    /**
     * The channel is unbounded and never closed in this class, so trySend from any thread neither
     * suspends nor drops a command. The loop in init is the only receiver, which keeps commands in
     * the order they were sent.
     */
    private val commands = Channel<PlaybackCommand>(Channel.UNLIMITED)

    private val connectedState = MutableStateFlow(false)
    /**
     * This becomes true only after initFlows has copied the browser's values into the other flows,
     * so collectors can tell real values from the defaults set here.
     */
    override val connectedSt: StateFlow<Boolean> = connectedState

    private val shuffleEnabledState = MutableStateFlow(false)
    override val isShuffleEnabledSt: StateFlow<Boolean> = shuffleEnabledState

    private val repeatModeState = MutableStateFlow(Player2.RepeatMode.OFF)
    override val repeatModeSt: StateFlow<Player2.RepeatMode> = repeatModeState

    private val playStateState = MutableStateFlow(Player2.PlaybackState.PAUSED)
    override val stateSt: StateFlow<Player2.PlaybackState> = playStateState

    private val playbackStateState = MutableStateFlow(Player2.PlayerStatus.IDLE)
    override val statusSt: StateFlow<Player2.PlayerStatus> = playbackStateState

    private val currentTrackState = MutableStateFlow<PlaybackItem?>(null)
    override val currentTrackSt: StateFlow<PlaybackItem?> = currentTrackState

    private val hasNextState = MutableStateFlow(false)
    override val canSkipToNextSt: StateFlow<Boolean> = hasNextState

    private val hasPreviousState = MutableStateFlow(false)
    override val canSkipToPreviousSt: StateFlow<Boolean> = hasPreviousState

    /**
     * Only Lexeme items are kept and other PlaybackItem kinds are dropped, so an index in this
     * list need not match the browser's index for the same item.
     */
    private val tracksState = MutableStateFlow<List<PlaybackItem.Lexeme>>(emptyList())
    override val mediaItemsSt: StateFlow<List<PlaybackItem.Lexeme>> = tracksState

    private val speedState = MutableStateFlow(Player2.PlaybackSpeed.SPEED_1_0)
    override val speedSt: StateFlow<Player2.PlaybackSpeed> = speedState

    /**
     * Duration and position are the browser's millisecond values truncated to Int.
     */
    private val durationState = MutableStateFlow(0)
    override val durationSt: StateFlow<Int> = durationState

    private val positionState = MutableStateFlow(0)
    override val positionSt: StateFlow<Int> = positionState

    init {
        // Building the browser, the command loop, the listener callbacks and the position poll all
        // run on the main dispatcher, so browser calls never happen from two threads at once.
        coroutineScope.launch(Dispatchers.Main) {
            // await suspends until the session connects. If it throws, this coroutine ends before
            // any command is taken and the queue keeps growing.
            val browser = MediaBrowser.Builder(
                context, SessionToken(context, ComponentName(context, PlaybackService::class.java))
            ).buildAsync().await()

            initFlows(browser)
            // Stops here if coroutineScope was cancelled while connecting.
            if (!isActive) return@launch
            while (true) {
                // receive suspends while the queue is empty. Cancelling coroutineScope ends the
                // loop.
                when (val command = commands.receive()) {
                    // skipToNext sends Play, which steps forward and steps once more if it lands
                    // on silence. Pause, sent by skipToPrevious, does the same backwards.
                    PlaybackCommand.Play -> MediaBrowserCommands.skipTrack(browser) { seekToNextMediaItem() }
                    PlaybackCommand.Pause -> MediaBrowserCommands.skipTrack(browser) { seekToPreviousMediaItem() }
                    is PlaybackCommand.SetRepeatMode -> MediaBrowserCommands.setRepeatMode(browser, command.mode)
                    // play() arrives as SkipToPrevious and pause() arrives as Stop.
                    PlaybackCommand.SkipToPrevious -> browser.play()
                    PlaybackCommand.Stop -> browser.pause()
                    // preload sends Reset.
                    PlaybackCommand.Reset -> MediaBrowserCommands.prepareBrowser(browser)
                    is PlaybackCommand.SeekToPosition -> browser.seekTo(command.positionMs)
                    // restartMedia sends Prepare, which jumps to the first item.
                    PlaybackCommand.Prepare -> MediaBrowserCommands.restartTrack(browser)
                    is PlaybackCommand.SeekToMedia -> MediaBrowserCommands.seekToTrack(browser, command.mediaId)
                    is PlaybackCommand.SetTracks -> MediaBrowserCommands.setTrackItems(browser, command.tracks)
                    is PlaybackCommand.SetPlaybackSpeed -> browser.setPlaybackSpeed(command.speed)
                    // clear() sends SkipToNext, which empties the browser's playlist.
                    PlaybackCommand.SkipToNext -> browser.clearMediaItems()
                }
                if (!isActive) return@launch
            }
        }
    }

    /**
     * Values are copied before connectedState turns true. Because this runs synchronously on the
     * main thread, no listener callback can fire between the snapshot and addListener, so no
     * change is missed.
     */
    private fun initFlows(browser: MediaBrowser) {
        // A current item that is not a Lexeme yields null.
        currentTrackState.value = browser.currentMediaItem
            ?.fromMediaItem()
            ?.let { it as? PlaybackItem.Lexeme }
        hasNextState.value = browser.hasNextMediaItem()
        hasPreviousState.value = browser.hasPreviousMediaItem()
        shuffleEnabledState.value = browser.shuffleModeEnabled
        repeatModeState.value = browser.repeatMode.toRepeatMode()
        playStateState.value = browser.playWhenReady.toPlayState()
        playbackStateState.value = browser.playbackState.toPlaybackState()
        tracksState.value = List(browser.mediaItemCount) { index ->
            browser.getMediaItemAt(index).fromMediaItem()
        }.mapNotNull { it as? PlaybackItem.Lexeme }
        speedState.value = MediaBrowserCommands.toPlaybackSpeed(browser.playbackParameters.speed)
        durationState.value = browser.duration.toInt()
        connectedState.value = true
        browser.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                playStateState.value = playWhenReady.toPlayState()
            }

            // Next and previous availability and the duration depend on the current item, so they
            // are refreshed on each transition.
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                currentTrackState.value = mediaItem?.fromMediaItem()
                hasNextState.value = browser.hasNextMediaItem()
                hasPreviousState.value = browser.hasPreviousMediaItem()
                durationState.value = browser.duration.toInt()
            }

            override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                // The whole track list is rebuilt on every timeline change, such as items being
                // set or cleared.
                tracksState.value = List(browser.mediaItemCount) { index ->
                    browser.getMediaItemAt(index).fromMediaItem()
                }.mapNotNull { it as? PlaybackItem.Lexeme }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                playbackStateState.value = playbackState.toPlaybackState()
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
                repeatModeState.value = repeatMode.toRepeatMode()
            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                shuffleEnabledState.value = shuffleModeEnabled
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                speedState.value = MediaBrowserCommands.toPlaybackSpeed(playbackParameters.speed)
            }
        })
        // Player.Listener has no callback for steady progress, so the position is sampled every 50
        // ms until coroutineScope is cancelled.
        coroutineScope.launch(Dispatchers.Main) {
            while (true) {
                positionState.value = browser.currentPosition.toInt()
                delay(50)
            }
        }
    }

    /**
     * Any value other than the four Media3 states throws IllegalStateException from the listener
     * or initFlows.
     */
    private fun Int.toPlaybackState(): Player2.PlayerStatus = when (this) {
        Player.STATE_IDLE -> Player2.PlayerStatus.IDLE
        Player.STATE_BUFFERING -> Player2.PlayerStatus.BUFFERING
        Player.STATE_READY -> Player2.PlayerStatus.READY
        Player.STATE_ENDED -> Player2.PlayerStatus.ENDED
        else -> error("playback state $this")
    }

    /**
     * This follows playWhenReady only, so a browser that is buffering with playWhenReady true
     * still reports PLAYING.
     */
    private fun Boolean.toPlayState(): Player2.PlaybackState = when {
        this -> Player2.PlaybackState.PLAYING
        else -> Player2.PlaybackState.PAUSED
    }

    private fun Int.toRepeatMode(): Player2.RepeatMode = when (this) {
        Player.REPEAT_MODE_OFF -> Player2.RepeatMode.OFF
        Player.REPEAT_MODE_ONE -> Player2.RepeatMode.ONE
        Player.REPEAT_MODE_ALL -> Player2.RepeatMode.ALL
        else -> error("repeat mode $this")
    }

    override fun skipToNext() {
        // Like every control method here, this returns as soon as the command is queued. The
        // browser acts later, in the command loop.
        commands.trySend(PlaybackCommand.Play)
    }

    override fun loadMedia(mediaId: String) {
        commands.trySend(PlaybackCommand.SeekToMedia(mediaId))
    }

    override fun clear() {
        commands.trySend(PlaybackCommand.SkipToNext)
    }

    override fun setRepeatMode(mode: Player2.RepeatMode) {
        commands.trySend(PlaybackCommand.SetRepeatMode(mode))
    }

    override fun restartMedia() {
        commands.trySend(PlaybackCommand.Prepare)
    }

    override fun setPlaybackSpeed(speed: Player2.PlaybackSpeed) {
        // Only the Float speed from speed.value crosses the channel. speedSt changes later,
        // through onPlaybackParametersChanged.
        commands.trySend(PlaybackCommand.SetPlaybackSpeed(speed.value))
    }

    override fun setTracks(tracks: List<PlaybackItem.Lexeme>) {
        commands.trySend(PlaybackCommand.SetTracks(tracks))
    }

    override fun pause() {
        commands.trySend(PlaybackCommand.Stop)
    }

    override fun play() {
        commands.trySend(PlaybackCommand.SkipToPrevious)
    }

    override fun skipToPrevious() {
        commands.trySend(PlaybackCommand.Pause)
    }

    /**
     * Before connection nothing is received, so this also suspends until the browser connects.
     * Commands queued meanwhile by other callers lengthen the wait, and the queue is polled every
     * 50 ms.
     */
    override suspend fun preload() {
        commands.trySend(PlaybackCommand.Reset)
        // Waits until the command loop has taken every queued command.
        while (!commands.isEmpty) {
            delay(50)
        }
    }
}
