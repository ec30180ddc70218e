package app.player.composable

object PlayerControlsDefaults {
    /**
     * Only play is enabled here. Screens override fields through copy, as the not-enough screen
     * does.
     */
    val defaultControls = PlayerPanelControlsVo(
        isSomethingPlaying = false,
        isPauseEnabled = false,
        isRepeatEnabled = false,
        isRepeatActive = false,
        isLoading = false,
        isErrorToastVisible = false,
        isNextEnabled = false,
        isPlayEnabled = true,
        isLoggedIn = true,
        isLoggedOut = false,
        isPrevEnabled = false,
        vocabularySize = 0,
        getLeft = { 0 },
        isShuffleOn = false,
        isProduction = false,
    )

}
