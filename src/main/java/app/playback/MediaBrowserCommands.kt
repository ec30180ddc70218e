/*
 * Stateless helpers that apply single playback commands to a MediaBrowser and convert repeat modes
 * and speeds between Player2 and Media3 values. Seeking and preparing step past silence items, so
 * the user lands on real tracks.
 */
package app.playback

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaBrowser
import io.avt.playback.service.isSilenceMediaItem
import player.Player2

object MediaBrowserCommands {
    /**
     * The call returns what prepare returns. After preparing, if the current item is a silence
     * item, it moves back one item so playback starts on the track before that silence.
     */
    fun prepareBrowser(browser: MediaBrowser) = browser.prepare().also {
        if (browser.currentMediaItem?.isSilenceMediaItem() == true)
            browser.seekToPreviousMediaItem()
    }

    /**
     * Each track and the silence after it are two items: a step that lands on a silence takes one
     * more step, so next and previous reach the neighbouring track.
     */
    fun skipTrack(browser: MediaBrowser, step: MediaBrowser.() -> Unit) {
        browser.step()
        if (browser.currentMediaItem?.isSilenceMediaItem() == true) browser.step()
    }

    fun restartTrack(browser: MediaBrowser) {
        // Goes to item 0 at its default position. On an empty playlist it does nothing, since
        // index 0 would not exist.
        if (browser.mediaItemCount > 0) browser.seekTo(0, C.TIME_UNSET)
    }

    fun seekToTrack(browser: MediaBrowser, mediaId: String) {
        browser.run {
            // This is a linear scan. When ids repeat, the first matching index wins. With no match
            // the function returns without seeking.
            val index = (0 until mediaItemCount).firstOrNull { index ->
                getMediaItemAt(index).mediaId == mediaId
            } ?: return
            seekTo(index, C.TIME_UNSET)
        }
    }

    @UnstableApi
    fun setTrackItems(browser: MediaBrowser, tracks: List<PlaybackItem.Lexeme>) =
        browser.setMediaItems(tracks.map { it.toMediaItem() })

    fun setRepeatMode(browser: MediaBrowser, mode: Player2.RepeatMode) =
        browser.setRepeatMode(mode.asInt)

    fun toPlaybackSpeed(value: Float): Player2.PlaybackSpeed = value.asPlaybackSpeed

    private val Player2.RepeatMode.asInt: Int
        get() = when (this) {
            Player2.RepeatMode.ALL -> Player.REPEAT_MODE_ALL
            Player2.RepeatMode.OFF -> Player.REPEAT_MODE_OFF
            Player2.RepeatMode.ONE -> Player.REPEAT_MODE_ONE
        }

    private val Float.asPlaybackSpeed: Player2.PlaybackSpeed
        get() = Player2.PlaybackSpeed.fromSpeed(this)
}
