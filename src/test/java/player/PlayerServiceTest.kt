/*
 * Each test gets the harness lazily, with the real service already started, and takes a
 * PlayerService from startPlayer. It uploads words through runOnMain, then turns the main looper
 * with runUntil until the player's flows, the remote's current track or the session's ExoPlayer
 * reach the state under test. Results are read from PlayerService's flows, the session player's
 * timeline and what the harness records, which is the heard example ids and the saved playback
 * state. After each test the harness is closed: the service is destroyed, the scope cancelled and
 * the database instance cleared.
 */
package player

import android.media.SoundPool
import app.data.LexemeTagKind
import app.launch.SoundEffectService
import app.launch.initSoundEffectService
import app.zalnetor.avt.R
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.SilenceMediaSource
import app.playback.PlaybackItem
import app.playback.fromMediaItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.Player2.PlaybackSpeed
import player.Player2.PlaybackState
import player.Player2.PlayerStatus

// The real PlaybackService, bound through PlaybackRemote's MediaBrowser, plays the sample examples'
// placeholder clips (stubs/storage) through ExoPlayer.
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApplication::class)
class PlayerServiceTest {
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Lazy, because TemporaryFolder's root exists only once the rule has run, which is after the
     * test class is built.
     */
    private val harness by lazy { PlaybackHarness(folder.root).apply { startService() } }

    @After
    fun close() = harness.close()

    /**
     * Blocks to read each id from the asset database and keeps the order of the ids passed in.
     */
    private fun words(vararg ids: String) = runBlocking { ids.map { harness.lexemes.getLexemeById(it) } }

    /**
     * The silence setting is written before uploadLexemes, so the queue is built with that gap.
     * Only the lexeme tracks come back; silences are not in currentTracksFlow.
     */
    private fun PlayerService.upload(vararg ids: String, silenceSec: Int = 1): List<PlaybackItem.Lexeme> {
        runOnMain {
            harness.silenceService.setSilenceDurationSec(silenceSec)
            uploadLexemes(words(*ids), LexemeTagKind.SolsaLinKind, false)
        }
        return currentTracksFlow.value
    }

    /**
     * The track that PlaybackRemote reports as current, as the service told it.
     */
    private val current get() = harness.remote.currentTrackSt.value

    /**
     * single() throws unless the service holds exactly one session.
     */
    private fun sessionPlayer() = harness.service!!.get().sessions.single().player

    /**
     * Walks every window of the ExoPlayer timeline and keeps only the silence windows, matched by
     * SilenceMediaSource's media id. For example, six tracks give five silences, because the last
     * track has none after it.
     */
    private fun silenceDurationsMs(): List<Long> {
        val timeline = sessionPlayer().currentTimeline
        return List(timeline.windowCount) { timeline.getWindow(it, Timeline.Window()) }
            .filter { it.mediaItem.mediaId == SilenceMediaSource.MEDIA_ID }
            .map { it.durationMs }
    }

    @Test
    fun daysQueuePlaysToTheEndWithSilenceBetweenTracksAndReportsItFinishedOnce() {
        val player = harness.startPlayer()
        val finished = mutableListOf<Boolean>()
        val favoritesFinished = mutableListOf<Boolean>()
        harness.collectOnMain(player.getPlaylistFinishedFlow()) { finished += it }
        harness.collectOnMain(player.getPlaylistFinishedFlow(LexemeTagKind.FavoritesKind)) { favoritesFinished += it }
        // The end-of-playlist sound, started as app launch starts it.
        val sounds = SoundEffectService()
        harness.scope.initSoundEffectService(sounds, player, harness.context)
        // soundPool is private, so it is read by reflection to ask Robolectric's shadow which
        // sounds were played.
        val soundPool = SoundEffectService::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(sounds) as SoundPool
        val finishedSounds = { shadowOf(soundPool).getResourcePlaybacks(R.raw.playlist_finished) }

        val tracks = player.upload("go", "good")
        val played = mutableListOf<PlaybackItem>()
        // The listener is added after the upload, so the first track is already current and is
        // never reported; that is why the expected list drops its first item.
        sessionPlayer().addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                played += mediaItem!!.fromMediaItem()
            }
        })
        runOnMain { player.play() }
        // Waits for both, because the last heard record can arrive after the player reports ENDED.
        runUntil { player.playbackStateFlow.value == PlayerStatus.ENDED && harness.heard.size == tracks.size }
        // The finished flow reads the saved playlist type from the app's DataStore first.
        runUntil { finished.isNotEmpty() && finishedSounds().isNotEmpty() }

        // 3 + 2 + 1 passes a word, the free examples only, the last without silence after it.
        val (first, second) = tracks.map { it.lemma }.distinct()
        // Two words with six passes each give the twelve tracks below.
        assertEquals(
            listOf(first, first, first, second, second, second, first, first, second, second, first, second),
            tracks.map { it.lemma },
        )
        val freeExamples = words("go", "good").flatMap { it.meanings }.flatMap { it.examples }.filter { !it.isPremium }
        assertTrue(freeExamples.map { it.id }.containsAll(tracks.map { it.exampleId }))
        // Eleven tracks are followed by silence and the twelfth is not.
        assertEquals(List(11) { true } + false, tracks.map { it.withSilenceAfter })
        // Each track is followed by a Silence item that carries the track's own mediaId, except
        // the last one.
        assertEquals(
            tracks.flatMap { if (it.withSilenceAfter) listOf(it, PlaybackItem.Silence(it.mediaId)) else listOf(it) }.drop(1),
            played,
        )
        // Progress: every example heard to its end is recorded.
        assertEquals(tracks.map { it.exampleId }, harness.heard)
        assertEquals(listOf(true), finished)
        // The playlist was uploaded as SolsaLinKind, so the favorites flow must never emit.
        assertEquals(emptyList<Boolean>(), favoritesFinished)
        // The end sound is played once, not once for each emission or each check.
        assertEquals(1, finishedSounds().size)
    }

    @Test
    fun repeatPlaysTheWordsExamplesAgainFromTheFirst() {
        val player = harness.startPlayer()
        val tracks = player.upload("go")
        // Not wrapped in runOnMain; the runUntil on the next line turns the looper that carries
        // the skip.
        player.skipToNext()
        runUntil { current == tracks[1] }

        // Repeat: the word's examples again, 10 rounds of 2, on repeat from the first, playing.
        runOnMain { player.playOnRepeatCurrentLexemes(false) }
        runUntil { player.playerStateFlow.value == PlaybackState.PLAYING }
        assertEquals(20, player.currentTracksFlow.value.size)
        assertEquals(player.currentTracksFlow.value[0], current)
        // Reads the current repeat value once instead of waiting on the flow.
        assertTrue(runBlocking { player.repeatAllFlow.first() })
    }

    @Test
    fun queuePlaceRepeatAndSpeedAreSavedAndRestoredWhenTheServiceStartsAgain() {
        val player = harness.startPlayer()
        val tracks = player.upload("go")
        player.skipToNext()
        player.skipToNext()
        player.setSpeed(PlaybackSpeed.SPEED_0_8)
        runUntil { current == tracks[2] && player.speedFlow.value == PlaybackSpeed.SPEED_0_8 }
        val saved = { runBlocking { harness.playbackState.playbackState.first() } }
        // The saved index counts the silence after each track, as the player does.
        runUntil { saved().currentTrackIndex == 4 && saved().speed == 0.8f }
        // Only tracks are saved, not silences, and they are saved by mediaId in queue order.
        assertEquals(tracks.map { it.mediaId }, saved().tracksList.map { it.id })

        harness.stopService()
        // The new service gets the same playbackState repository and file, so it starts from what
        // the old one saved.
        harness.startService()
        val restarted = harness.startPlayer()
        // The restored queue is read only after the new remote has connected.
        runUntil { harness.remote.connectedSt.value }
        assertEquals(tracks, restarted.currentTracksFlow.value)
        // The saved index 4 counts track 0, silence, track 1, silence, track 2, so the restored
        // track is tracks[2].
        assertEquals(tracks[2], current)
        assertEquals(PlaybackSpeed.SPEED_0_8, restarted.speedFlow.value)
    }

    @Test
    fun silenceSettingOfOneToEightSecondsDefaultsToFourAndReloadsTheQueue() {
        val silence = harness.silenceService
        assertEquals(4, runBlocking { silence.silenceDurationSecFlow.first() })
        val player = harness.startPlayer()
        val tracks = player.upload("go", silenceSec = 4)
        player.skipToNext()
        runUntil { current == tracks[1] }
        // "go" gives six tracks, so after the skip the timeline holds five silences of 4000 ms
        // each.
        assertEquals(List(5) { 4000L }, silenceDurationsMs())

        runOnMain {
            assertTrue(silence.setSilenceDurationSec(2))
            player.reloadCurrentTracks()
        }
        // Returns false here because 2 is already the stored value.
        assertFalse(runBlocking { silence.setSilenceDurationSec(2) })
        assertEquals(List(5) { 2000L }, silenceDurationsMs())
        // Reloading the queue keeps the track that was playing.
        assertEquals(tracks[1], current)

        // Writes 9 straight to the app state, past the setter; the flow then gives the default of
        // 4.
        runBlocking { harness.appState.saveSilenceDurationSec(9) }
        assertEquals(4, runBlocking { silence.silenceDurationSecFlow.first() })
    }
}
