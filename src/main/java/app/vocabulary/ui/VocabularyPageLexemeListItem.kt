/*
 * Renders one vocabulary-list row whose trailing controls switch by mode. In new mode it shows
 * only a "new" badge for new lexemes. Otherwise it shows a favorite toggle and a remove button,
 * each gated by the caller's flags. Tapping the text column reports onLexemeClick, while each icon
 * reports its own callback. NewBadge and RemoveButton are private helpers for the row, and the
 * empty-top composable adds a fixed spacer for the top of the list.
 */
package app.vocabulary.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.lexeme.ui.withLexemePlaceholder
import app.presentation.common.AppIcon
import app.presentation.common.AppIconFavorite
import app.textutil.isNotNullOrEmpty
import app.theme.AppTheme
import io.avt.presentation.vocabulary.VocabularyLexemeVO

@Composable
private fun NewBadge(
    lexeme: VocabularyLexemeVO,
    modifier: Modifier = Modifier
) {
    // Draws nothing when the lexeme is not new, so it can be called unconditionally; the row still
    // checks isNew before calling it.
    if (lexeme.isNew) {
        Text(
            text = stringResource(R.string.screen_vocabulary_label_new),
            modifier = modifier,
            color = AppTheme.colors.translation,
            style = AppTheme.typography.translation,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun RemoveButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = IconButton(
    onClick = onClick,
    modifier = modifier
) {
    AppIcon(R.drawable.remove)
}

@Composable
fun VocabularyPageLexemeListItem(
    lexeme: VocabularyLexemeVO,
    canFavorite: Boolean,
    canRemove: Boolean,
    isNewMode: Boolean,
    onLexemeClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier
) = run {
    val hasTranslation = lexeme.translation.isNotNullOrEmpty()
    // Padding is 0.dp only when there is no translation and new mode is off. For example, new mode
    // with no translation still gets 10.dp. Transparent lexemes are drawn at 0.5 alpha, and this
    // includes their trailing buttons, since the alpha applies to the whole row.
    Row(
        modifier = modifier
            .padding(vertical = if (!hasTranslation && !isNewMode) 0.dp else 10.dp)
            .alpha(if (lexeme.isTransparent) 0.5f else 1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this column is clickable, so taps on the favorite or remove icons do not trigger
        // onLexemeClick.
        Column(
            modifier = Modifier
                .weight(1f)
                .clickable { onLexemeClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = lexeme.lemma,
                modifier = Modifier.withLexemePlaceholder(lexeme.isLoading, AppTheme.colors.lemma),
                style = AppTheme.typography.lemma
            )
            if (hasTranslation) {
                Text(
                    text = lexeme.translation ?: "",
                    modifier = Modifier
                        .padding(start = 1.dp, top = 4.dp)
                        .withLexemePlaceholder(lexeme.isLoading, AppTheme.colors.translation),
                    color = AppTheme.colors.translation,
                    style = AppTheme.typography.translation
                )
            }
        }
        if (isNewMode) {
            if (lexeme.isNew) {
                NewBadge(lexeme, Modifier.align(Alignment.CenterVertically))
            }
        } else {
            // A lexeme already in favorites keeps its button even when canFavorite is false, so
            // its favorite state stays visible and the button still calls onFavoriteClick.
            if (canFavorite || lexeme.isInFavorites) {
                IconButton(
                    onClick = onFavoriteClick,
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    AppIconFavorite(lexeme.isInFavorites)
                }
            }
            if (canRemove) {
                RemoveButton(onRemoveClick, Modifier.align(Alignment.CenterVertically))
            }
        }
    }
}

/**
 * Takes no parameters and always gives a full-width 15.dp gap, independent of any row's own
 * padding.
 */
@Composable
fun VocabularyPageLexemeListItemEmptyTop() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(15.dp)
    )
}
