/*
 * Picks which player screen to draw from the panel state held in the content value object. The
 * panel state is first reduced to a coarse screen category, and that category drives a crossfade
 * between layouts. Each branch casts the full panel state back to the subtype its layout needs.
 * The caller's click and playback callbacks are forwarded unchanged to the layout that uses them.
 */
package app.player.composable

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import lexeme.example.PlayerContentVO
import lexeme.example.PlayerPanelState
import lexeme.example.PlayerScreenState
import lexeme.example.toScreenState

/**
 * Built once and shared by the loading, not-enough, initial-daily and empty layouts; the playing
 * layout gets a plain full-size modifier instead and so does not get this horizontal screen
 * padding.
 */
private val playerModifier = Modifier
    .fillMaxSize()
    .padding(horizontal = AppTheme.instance.spacing.screenHorizontal)

@Composable
fun PlayerContent(
    vo: PlayerContentVO,
    playTrack: (String) -> Unit,
    onPlaybackSpeedClick: () -> Unit,
    onNextTrackClick: () -> Unit,
    onPrevTrackClick: () -> Unit,
    onPlayPauseRepeatClick: () -> Unit,
    onLexemeClick: (String) -> Unit,
    onShowTranslationsClick: () -> Unit,
    onHideTranslationsClick: () -> Unit,
    onAddAdditionalLexemesToTrainingClick: () -> Unit,
    onAddMoreLexemesToVocabulary: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize()) {
        // The target is the reduced category rather than the panel state itself, so the fade runs
        // only when the category changes; updates within one category recompose in place without a
        // transition.
        Crossfade(
            targetState = vo.playerPanelState.toScreenState(),
            modifier = Modifier.fillMaxSize(),
            label = "Player content state"
        ) { stateType ->
            when (stateType) {
                PlayerScreenState.Loading -> {
                    PlayerContentLoading(playerModifier)
                }

                // The as? cast gives null when the panel state is another subtype, and the branch
                // then draws nothing rather than throwing.
                PlayerScreenState.NotEnoughLexemes -> {
                    (vo.playerPanelState as? PlayerPanelState.NotEnoughLexemesState)?.let { state ->
                        PlayerContentNotEnough(
                            vo = state,
                            onAddMoreLexemesToVocabulary = onAddMoreLexemesToVocabulary,
                            modifier = playerModifier,
                        )
                    }
                }

                // The controls value object is derived from the whole content object, not from the
                // cast state, so it reflects the current player info as well.
                PlayerScreenState.InitialDaily -> {
                    (vo.playerPanelState as? PlayerPanelState.InitialDailyState)?.let { state ->
                        PlayerContentInitialDaily(
                            data = state,
                            playerPanelControlsVO = vo.toPlayerPanelControlsVO(),
                            onPlayPauseRepeatClick = onPlayPauseRepeatClick,
                            modifier = playerModifier,
                        )
                    }
                }

                // This category can come from either a playing or an ended panel state, so both
                // casts are tried and the one that does not match is passed as null.
                PlayerScreenState.Player -> {
                    val playerState = vo.playerPanelState as? PlayerPanelState.PlayerState
                    val endedState = vo.playerPanelState as? PlayerPanelState.EndedState
                    PlayerContentPlaying(
                        state = playerState,
                        endedState = endedState,
                        controlsVO = vo.toPlayerPanelControlsVO(),
                        progressVO = vo.toPlayerPanelProgressVO(),
                        bottomVO = vo.toPlayerPanelBottomVO(),
                        onNextTrackClick = onNextTrackClick,
                        onPrevTrackClick = onPrevTrackClick,
                        onPlayPauseRepeatClick = onPlayPauseRepeatClick,
                        playTrack = playTrack,
                        onLexemeClick = onLexemeClick,
                        onShowTranslationsClick = onShowTranslationsClick,
                        onHideTranslationsClick = onHideTranslationsClick,
                        onAddAdditionalLexemesToTrainingClick = onAddAdditionalLexemesToTrainingClick,
                        onPlaybackSpeedClick = onPlaybackSpeedClick,
                        modifier = Modifier.fillMaxSize(),
                    )
                }

                // Only the playlist type is needed here, taken straight from the player info with
                // no cast.
                PlayerScreenState.Empty -> {
                    PlayerContentEmpty(
                        playlistType = vo.playerInfo.playlistType,
                        modifier = playerModifier,
                    )
                }

                else -> {}
            }
        }
    }
}
