/*
 * Adds type checks on PlayerPanelState and maps each panel state onto the coarser
 * PlayerScreenState.
 */
package lexeme.example

fun PlayerPanelState.isEmpty(): Boolean {
    return this is PlayerPanelState.EmptyState
}

fun PlayerPanelState.isInitialDaily(): Boolean {
    return this is PlayerPanelState.InitialDailyState
}

fun PlayerPanelState.isLoading(): Boolean {
    return this is PlayerPanelState.LoadingState
}

fun PlayerPanelState.isPlayer(): Boolean {
    return this is PlayerPanelState.PlayerState
}

fun PlayerPanelState.isEnded(): Boolean {
    return this is PlayerPanelState.EndedState
}

/**
 * The when has no else, so a new PlayerPanelState subtype will not compile until it is mapped
 * here; EndedState shares the Player screen with PlayerState, which is why the enum has five
 * values for six states.
 */
fun PlayerPanelState.toScreenState(): PlayerScreenState {
    return when (this) {
        is PlayerPanelState.LoadingState -> PlayerScreenState.Loading
        is PlayerPanelState.EmptyState -> PlayerScreenState.Empty
        is PlayerPanelState.InitialDailyState -> PlayerScreenState.InitialDaily
        is PlayerPanelState.PlayerState -> PlayerScreenState.Player
        is PlayerPanelState.EndedState -> PlayerScreenState.Player
        is PlayerPanelState.NotEnoughLexemesState -> PlayerScreenState.NotEnoughLexemes
    }
}
