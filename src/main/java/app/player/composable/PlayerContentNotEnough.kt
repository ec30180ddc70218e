/*
 * Shows the player panel for the case where there are not enough lexemes to play. An animation is
 * drawn behind a column that holds the not-enough panel, a controls row reduced to the add-lexemes
 * button, and placeholders for the progress and bottom rows. The controls column measures its own
 * width into local state, and that value is fed back to the animation, so the animation recomposes
 * after the first layout pass.
 */
package app.player.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.presentation.player.PlayerPanelNotEnough
import lexeme.example.PlayerPanelState

@Composable
fun PlayerContentNotEnough(
    vo: PlayerPanelState.NotEnoughLexemesState,
    onAddMoreLexemesToVocabulary: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box draws its children in order, so the animation sits underneath the panel column.
    Box {
        // Measured size of the controls column, passed to the animation
        var offset by remember { mutableStateOf(0f) }

        // offset is 0f on the first composition until onSizeChanged reports a width; for example,
        // a 300px-wide controls column then sets 300f and recomposes the animation.
        PlayerContentAnimation(
            vo.isPlayButtonEnabled,
            offset,
            modifier = Modifier.fillMaxWidth()
        )

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            PlayerPanelNotEnough(
                vo,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(bottom = 25.dp)
            )

            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .onSizeChanged { offset = it.width.toFloat() },
            ) {
                // The defaults keep next and previous disabled, so their callbacks are no-ops;
                // pressing play reports vo.lexemeToAddNumber, so a value of 5 becomes
                // onAddMoreLexemesToVocabulary(5).
                PlayerPanelControls(
                    vo = PlayerControlsDefaults.defaultControls.copy(
                        isPlayEnabled = vo.isPlayButtonEnabled,
                        isAddLexemes = true,
                    ),
                    onNextTrackClick = {},
                    onPrevTrackClick = {},
                    onPlayPauseRepeatClick = { onAddMoreLexemesToVocabulary(vo.lexemeToAddNumber) },
                )
            }
            // SpaceBetween spreads the four children of the column over its height, with these
            // placeholders filling the progress and bottom slots.
            PlayerPanelProgressPlaceholder()
            PlayerPanelBottomPlaceholder()
        }
    }
}
