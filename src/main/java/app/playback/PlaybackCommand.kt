package app.playback

import player.Player2

/**
 * Sealed, so a when over commands must cover every case; data classes carry their arguments.
 */
sealed interface Remote {
    object Prepare : Remote
    object Play : Remote
    object Pause : Remote
    object Stop : Remote
    object Reset : Remote
    data class SetTracks(val tracks: List<PlaybackItem.LexemeItem>) : Remote
    data class SeekToMedia(val mediaId: String) : Remote
    data class SeekToPosition(val positionMs: Long) : Remote
    data class SetPlaybackSpeed(val speed: Float) : Remote
    data class SetRepeatMode(val mode: Player2.RepeatMode) : Remote
    object SkipToPrevious : Remote
    object SkipToNext : Remote
}
