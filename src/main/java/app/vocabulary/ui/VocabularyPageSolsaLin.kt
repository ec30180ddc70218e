/*
 * Renders the vocabulary page's word list. VocabularyPageSolsaLin chooses between an empty state
 * and LexemeList by checking only whether lexemes is empty. LexemeList builds one lazy column in a
 * fixed order: a dismissible page hint, the play button panel, the lexemes, an optional separator
 * followed by new lexemes, and a widget hint last. All state comes in as parameters, and every
 * user action goes back up through the callbacks, so the caller owns the visibility flags and,
 * through lazyListState, the scroll position.
 */
package app.vocabulary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppHint
import app.presentation.common.AppLazyListColumn
import app.theme.AppTheme
import com.google.common.collect.ImmutableList
import io.avt.presentation.vocabulary.VocabularyLexemeVO
import io.avt.presentation.vocabulary.VocabularyPageTrainingVO.PlayButtonState
import widget.compose.WidgetHint

@Composable
internal fun VocabularyPageSolsaLin(
    playButtonState: PlayButtonState,
    lexemes: ImmutableList<VocabularyLexemeVO>,
    newLexemes: ImmutableList<VocabularyLexemeVO>,
    canAddToFavorites: Boolean,
    isHintVisible: Boolean,
    isWidgetHintVisible: Boolean,
    lazyListState: LazyListState,
    onLexemeClick: (lexemeId: String) -> Unit,
    onFavoriteClick: (lexemeId: String) -> Unit,
    onCloseHintClick: () -> Unit,
    onCloseWidgetHintClick: () -> Unit,
    onPlayClick: () -> Unit
) = Box(VocabularyPaddings.topModifier) {
    when {
        // Only lexemes decides this branch, so if lexemes is empty the newLexemes are not shown
        // even when there are some.
        lexemes.isEmpty() -> EmptyState(Modifier.fillMaxWidth())

        else -> LexemeList(
            playButtonState = playButtonState,
            lexemes = lexemes,
            newLexemes = newLexemes,
            canAddToFavorites = canAddToFavorites,
            isHintVisible = isHintVisible,
            isWidgetHintVisible = isWidgetHintVisible,
            lazyListState = lazyListState,
            onCloseHintClick = onCloseHintClick,
            onCloseWidgetHintClick = onCloseWidgetHintClick,
            onPlayClick = onPlayClick,
            onLexemeClick = onLexemeClick,
            onFavoriteClick = onFavoriteClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun LexemeList(
    playButtonState: PlayButtonState,
    lexemes: ImmutableList<VocabularyLexemeVO>,
    newLexemes: ImmutableList<VocabularyLexemeVO>,
    canAddToFavorites: Boolean,
    isHintVisible: Boolean,
    isWidgetHintVisible: Boolean,
    lazyListState: LazyListState,
    onCloseHintClick: () -> Unit,
    onCloseWidgetHintClick: () -> Unit,
    onPlayClick: () -> Unit,
    onLexemeClick: (lexemeId: String) -> Unit,
    onFavoriteClick: (lexemeId: String) -> Unit,
    modifier: Modifier
) = AppLazyListColumn(
    state = lazyListState,
    modifier = modifier
) {
    item {
        PageHint(isHintVisible = isHintVisible, onCloseHintClick = onCloseHintClick)
    }

    item {
        PlayButtonPanel(playButtonState = playButtonState, onPlayClick = onPlayClick)
    }

    // Keys come from lexeme.id and share one key space with the newLexemes items below, so an id
    // must be unique across both lists or the lazy column rejects the duplicate key. The empty-top
    // spacer is drawn inside the first row's slot, so it moves with that row.
    itemsIndexed(
        items = lexemes,
        key = { _, lexeme -> lexeme.id }
    ) { index, lexeme ->
        if (index == 0) VocabularyPageLexemeListItemEmptyTop()

        // remember keyed on both the callback and the lexeme keeps the same click lambda across
        // recompositions until either one changes, so each click reports the id of this row's
        // lexeme.
        VocabularyPageLexemeListItem(
            lexeme = lexeme,
            canFavorite = canAddToFavorites,
            isNewMode = false,
            canRemove = true,
            onLexemeClick = remember(onLexemeClick, lexeme) { { onLexemeClick(lexeme.id) } },
            onFavoriteClick = remember(onFavoriteClick, lexeme) { { onFavoriteClick(lexeme.id) } },
            onRemoveClick = {}
        )
    }

    // The spacer, divider and spacer form a single item, so the separator appears only when there
    // are new lexemes and scrolls as one unit.
    if (newLexemes.isNotEmpty()) {
        item {
            Spacer(Modifier.height(AppTheme.spacing.xxxxl()))
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
            Spacer(Modifier.height(AppTheme.spacing.xxxxl()))
        }

        // These rows are built like the main rows but with isNewMode set to true and no empty-top
        // spacer before the first entry.
        itemsIndexed(
            items = newLexemes,
            key = { _, lexeme -> lexeme.id }
        ) { _, lexeme ->

            VocabularyPageLexemeListItem(
                lexeme = lexeme,
                canFavorite = canAddToFavorites,
                isNewMode = true,
                canRemove = true,
                onLexemeClick = remember(onLexemeClick, lexeme) { { onLexemeClick(lexeme.id) } },
                onFavoriteClick = remember(onFavoriteClick, lexeme) { { onFavoriteClick(lexeme.id) } },
                onRemoveClick = {}
            )
        }
    }

    // This item always comes last, after both lists. Its visibility is driven by isEnabled rather
    // than by leaving the item out.
    item {
        WidgetHint(
            // Falls back to a sample word when no lemma is available
            wordExample = lexemes.firstOrNull()?.lemma ?: "river",
            isEnabled = isWidgetHintVisible,
            onCloseClick = onCloseWidgetHintClick
        )
    }
}

@Composable
private fun PageHint(isHintVisible: Boolean, onCloseHintClick: () -> Unit) {
    val hintText = stringResource(R.string.screen_vocabulary_daily_list_hint)
    // bottomModifier adds the gap between this hint and the play button panel that follows it.
    AppHint(
        text = hintText,
        visible = isHintVisible,
        onCloseClick = onCloseHintClick,
        modifier = VocabularyPaddings.bottomModifier
    )
}

/**
 * The button is enabled only for the Play and Reload states, so any other state shows a disabled
 * button.
 */
@Composable
private fun PlayButtonPanel(
    playButtonState: PlayButtonState,
    onPlayClick: () -> Unit
) = VocabularyPlayButtonPanel(
    state = playButtonState,
    text = when (playButtonState) {
        // Reload gets its own label, and every other state, disabled ones included, shows the play
        // label.
        PlayButtonState.Reload -> stringResource(R.string.screen_vocabulary_reload_training)
        else -> stringResource(R.string.screen_vocabulary_play_training)
    },
    onClick = onPlayClick,
    enabled = playButtonState == PlayButtonState.Play || playButtonState == PlayButtonState.Reload,
    modifier = Modifier.padding(top = AppTheme.spacing.panelPadding())
)
