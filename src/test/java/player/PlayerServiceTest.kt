package player

import app.data.LexemeTagKind
import app.playback.PlaybackItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApplication::class)
class PlayerServiceTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val harness by lazy { PlaybackHarness(folder.root) }

    @After
    fun close() = harness.close()

    @Test
    fun dailyQueuePlaysThroughWithSilences(): Unit {
        harness.startService()
        val player = harness.playerService()
        runBlocking { harness.appState.saveSilenceDurationSec(1) }
        val go = runBlocking { harness.lexemes.getLexemeById("go") }
        runOnMain { player.uploadLexemes(listOf(go), LexemeTagKind.SolsaLinKind, false) }
        println("tracks=" + player.currentTracksFlow.value.map { it.mediaId })
        runOnMain { player.play() }
        val seen = mutableListOf<String>()
        runUntil {
            player.playbackStateFlow.value == Player2.PlayerStatus.ENDED
        }
        println("heard=" + harness.heard)
    }
}
