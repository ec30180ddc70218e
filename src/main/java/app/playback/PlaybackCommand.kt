/*
 * Defines the closed set of commands a player can receive. Actions without arguments are singleton
 * objects, and actions with arguments are data classes, so a `when` over a command can be
 * exhaustive.
 */
package app.playback

import player.Player2

sealed interface PlaybackCommand {
    object Prepare : PlaybackCommand
    object Play : PlaybackCommand
    object Pause : PlaybackCommand
    object Stop : PlaybackCommand
    object Reset : PlaybackCommand
    /**
     * Only accepts PlaybackItem.Lexeme entries, not other PlaybackItem kinds.
     */
    data class SetTracks(val tracks: List<PlaybackItem.Lexeme>) : PlaybackCommand
    data class SeekToMedia(val mediaId: String) : PlaybackCommand
    data class SeekToPosition(val positionMs: Long) : PlaybackCommand
    data class SetPlaybackSpeed(val speed: Float) : PlaybackCommand
    data class SetRepeatMode(val mode: Player2.RepeatMode) : PlaybackCommand
    object SkipToPrevious : PlaybackCommand
    object SkipToNext : PlaybackCommand
}
