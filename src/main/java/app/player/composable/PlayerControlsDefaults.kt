package app.player.composable

object PlayerControlsDefaults {
    /**
     * Only play is enabled here, as the add-lexemes button. Screens override fields through copy, as the not-enough screen
     * does.
     */
    val defaultControls = PlayerPanelControlsVO(
        isLoggedOut = false,
        isPlayEnabled = true,
        isPreviousTrackEnabled = false,
        isNextTrackEnabled = false,
        isPlaying = false,
        isRepeat = false,
        isLoading = false,
        isAddLexemes = true,
        isWaitingForPress = false,
        hasPreviousTrack = false,
        hasNextTrack = false,
        currentTrackDurationMs = 0,
        currentTrackPositionMs = { 0 },
        isVisiblePreviousButton = false,
        isVisibleNextButton = false,
    )

}
