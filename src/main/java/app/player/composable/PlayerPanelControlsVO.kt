/*
 * Holds every flag and value the transport controls need in one immutable object, built by
 * toPlayerPanelControlsVO and read by PlayerPanelControls.
 */
package app.player.composable

/**
 * currentTrackPositionMs is a function, so each read returns whatever it yields at call time,
 * whereas currentTrackDurationMs is fixed when the object is built; two instances holding
 * different lambdas compare unequal.
 */
data class PlayerPanelControlsVO(
    val isLoggedOut: Boolean,
    val isPlayEnabled: Boolean,
    val isPreviousTrackEnabled: Boolean,
    val isNextTrackEnabled: Boolean,
    val isPlaying: Boolean,
    val isRepeat: Boolean,
    val isLoading: Boolean,
    val isAddLexemes: Boolean,
    val isWaitingForPress: Boolean,
    val hasPreviousTrack: Boolean,
    val hasNextTrack: Boolean,
    val currentTrackDurationMs: Int,
    val currentTrackPositionMs: () -> Int,
    val isVisiblePreviousButton: Boolean,
    val isVisibleNextButton: Boolean,
) {
    /**
     * DEFAULT has every flag off, zero duration and a position function returning zero, so nothing
     * is enabled, visible or playing.
     */
    companion object {
        /**
         * Default value for [PlayerPanelControlsVO].
         */
        val DEFAULT =
            PlayerPanelControlsVO(
                isLoggedOut = false,
                isPlayEnabled = false,
                isPreviousTrackEnabled = false,
                isNextTrackEnabled = false,
                isPlaying = false,
                isRepeat = false,
                isLoading = false,
                isAddLexemes = false,
                isWaitingForPress = false,
                hasPreviousTrack = false,
                hasNextTrack = false,
                currentTrackDurationMs = 0,
                currentTrackPositionMs = { 0 },
                isVisiblePreviousButton = false,
                isVisibleNextButton = false,
            )
    }
}
