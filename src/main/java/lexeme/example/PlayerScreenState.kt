/*
 * Screen modes that PlayerPanelState.toScreenState maps panel states onto.
 */
package lexeme.example

enum class PlayerScreenState {
    Loading, Empty, InitialDaily, Player, NotEnoughLexemes
}
