package app.player.composable

/**
 * Data bundle for [PlayButton]
 *
 * @param currentTrackPositionMs a callback returning the current track position in ms.
 */
data class PlayButtonVO(
    val isPlaying: Boolean,
    val isRepeat: Boolean,
    val isLoading: Boolean,
    val isAddLexemes: Boolean,
    val isWaitingForPress: Boolean,
    val enabled: Boolean,
    val currentTrackDurationMs: Int,
    val currentTrackPositionMs: () -> Int,
) {
    /**
     * Empty, but lets extension functions be declared on PlayButtonVO.Companion.
     */
    companion object
}
