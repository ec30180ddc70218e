/*
 * Builds the bottom panel: the back button always comes first, then either a favorite toggle or
 * the add-word button.
 */
package app.lexeme.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.presentation.common.AppButtonBack
import app.presentation.common.AppButtonFavorite
import app.presentation.common.AppPanelBottom

@Composable
fun LexemeBottomPanel(
    showFavorite: Boolean,
    isFavorite: Boolean,
    favoriteEnabled: Boolean,
    addWordEnabled: Boolean,
    onFavoriteClick: () -> Unit,
    onAddToVocabularyClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AppPanelBottom(modifier = modifier) {
        AppButtonBack(
            onClick = onBackClick,
        )
        // showFavorite picks exactly one of the two buttons, and the other is never shown.
        if (showFavorite) {
            AppButtonFavorite(
                isFavorite = isFavorite,
                enabled = favoriteEnabled && addWordEnabled,
                onClick = onFavoriteClick,
            )
        } else {
            AppButtonAddWord(
                onClick = onAddToVocabularyClick,
                enabled = addWordEnabled,
            )
        }
    }
}
