/*
 * Renders one search result row for a lexeme: a clickable lemma column with optional secondary
 * text, followed by hide/unhide and add-to-vocabulary controls chosen from the lexeme's hidden and
 * vocabulary flags. Two remembered booleans tie the parts together: the column's visibility
 * callback records whether the row is on screen, and a launched effect later copies that into the
 * reveal state passed to SearchAddVocabIcon.
 */
package search.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.lexeme.LexemeVO
import app.presentation.common.onVisibilityChanged
import app.textutil.isNotNullOrEmpty
import app.theme.AppTheme
import kotlinx.coroutines.delay

@Composable
fun SearchLexemeListItem(
    lexeme: LexemeVO,
    index: Int,
    isRevealEnabled: Boolean,
    onAddToVocabularyClick: () -> Unit,
    onLexemeClick: () -> Unit,
    onHideClick: () -> Unit,
    onUnhideClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Written by the column's visibility callback and read only once, inside the effect.
    val isFlag = remember { mutableStateOf(false) }
    val isReveal = remember { mutableStateOf(false) }
    // Also sets the row's vertical padding: 10 dp when secondary text exists, 0 dp otherwise.
    val hasExtra = lexeme.displayText.isNotNullOrEmpty()

    // Restarts only when isRevealEnabled changes; for example, the row at index 3 waits 3 * 80 +
    // 500 = 740 ms.
    LaunchedEffect(isRevealEnabled) {
        // Staggered reveal: each row waits a little longer than the one before
        delay(index * 80L + 500L)
        // Visibility is sampled once, when the delay ends, so a row that scrolls in later stays
        // unrevealed until isRevealEnabled changes; a false isRevealEnabled resets reveal to
        // false.
        isReveal.isReveal(isRevealEnabled && isFlag.isFlag())
    }

    Row(
        modifier = modifier.padding(vertical = if (hasExtra) 10.dp else 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the column the width left over by the buttons, and hidden lexemes are
        // drawn at half opacity.
        Column(
            modifier = Modifier
                .clickable(onClick = onLexemeClick)
                .onVisibilityChanged { isFlag.isFlag(it) }
                .weight(1f)
                .alpha(if (lexeme.isHidden) 0.5f else 1f)
        ) {
            Text(
                text = lexeme.lemma,
                style = AppTheme.typography.body1
            )
            if (hasExtra) {
                Text(
                    text = lexeme.displayText,
                    modifier = Modifier.padding(start = 1.dp, top = 4.dp),
                    color = AppTheme.colors.text.secondary,
                    style = AppTheme.typography.caption.regular
                )
            }
        }

        // A hidden row shows only the unhide button and no add icon.
        if (lexeme.isHidden) {
            IconButton(onClick = onUnhideClick) {
                Icon(
                    imageVector = Icons.Default.Visibility,
                    contentDescription = null
                )
            }
        } else {
            // The hide button is offered only for lexemes not yet in the vocabulary.
            if (!lexeme.isInVocabulary) {
                IconButton(onClick = onHideClick) {
                    Icon(
                        imageVector = Icons.Default.VisibilityOff,
                        contentDescription = null
                    )
                }
            }
            // alreadyLearned comes from the delayed reveal state, not from a lexeme field.
            SearchAddVocabIcon(
                added = lexeme.isInVocabulary,
                alreadyLearned = isReveal.isReveal(),
                onClick = onAddToVocabularyClick,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * Both pairs of accessors read or write value on any MutableState<Boolean> and behave identically.
 */
private fun MutableState<Boolean>.isFlag(): Boolean {
    return value
}

private fun MutableState<Boolean>.isFlag(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.isReveal(): Boolean {
    return value
}

private fun MutableState<Boolean>.isReveal(value: Boolean) {
    this.value = value
}
