/*
 * Renders the playing state by passing its track list, current page index, translation flags and
 * four click callbacks straight to PlayerTrackPager, with no logic of its own.
 */
package app.presentation.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.composable.PlayerTrackPager
import lexeme.example.PlayerPanelState

@Composable
fun PlayerPanelStatePlaying(
    vo: PlayerPanelState.PlayerState,

    onPlayTrackClick: (String) -> Unit,
    onLexemeClick: (String) -> Unit,

    onShowTranslationsClick: () -> Unit,
    onHideTranslationsClick: () -> Unit,

    modifier: Modifier = Modifier,
) {
    // The arguments are positional, so their order must follow PlayerTrackPager's parameters, with
    // the hint flag placed after the callbacks.
    PlayerTrackPager(
        vo.tracks,
        vo.currentTrackPageIdx,
        vo.isTranslationVisible,
        onPlayTrackClick,
        onLexemeClick,
        onShowTranslationsClick,
        onHideTranslationsClick,
        vo.isTranslationHintVisible,
        modifier,
    )
}
