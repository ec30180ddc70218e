/*
 * Renders the favorites tab of the vocabulary page from lists and flags supplied by the caller and
 * passes lexeme, favorite, play and hint-close clicks back through callbacks, keeping no state of
 * its own. VocabularyPageFavorites picks between the hint drawn over an empty placeholder and
 * LexemeList. LexemeList lays out one lazy column: hint, play panel, the favorites, then an
 * optional divider and a second section. Both branches use the same Hint composable and close
 * callback, and the scroll position lives in the caller's lazyListState.
 */
package app.vocabulary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import app.presentation.common.AppHintAnnotated
import app.presentation.common.AppLazyListColumn
import app.presentation.common.createAppInlineTextContent
import app.theme.AppTheme
import app.zalnetor.avt.R
import com.google.common.collect.ImmutableList
import io.avt.presentation.vocabulary.VocabularyLexemeVO
import io.avt.presentation.vocabulary.VocabularyPageTrainingVO.PlayButtonState

/**
 * Hint is always composed and hands isVisible on to AppHintAnnotated, which decides how a hidden
 * hint is drawn.
 */
@Composable
private fun Hint(
    isVisible: Boolean,
    onCloseClick: () -> Unit,
) {
    val text = buildAnnotatedString {
        append(stringResource(R.string.screen_vocabulary_favorites_hint_1))
        // This id must match the inlineContent key below, or the star icon is not drawn in the
        // hint text.
        appendInlineContent("icon_start")
        append(stringResource(R.string.screen_vocabulary_favorites_hint_2))
    }
    AppHintAnnotated(
        text = text,
        inlineContent = mapOf(
            "icon_start" to createAppInlineTextContent(icon = R.drawable.star_stroked_18),
        ),
        isVisible = isVisible,
        modifier = VocabularyPaddings.bottomModifier,
        onCloseClick = onCloseClick,
    )
}

/**
 * The hint and play panel are unkeyed items, so they get position-based keys, while lexeme rows
 * are keyed by id and the scroll position follows a lexeme when the list changes.
 */
@Composable
private fun LexemeList(
    playButtonState: PlayButtonState,
    lexemes: ImmutableList<VocabularyLexemeVO>,
    newLexemes: ImmutableList<VocabularyLexemeVO>,
    isWidgetHintVisible: Boolean,
    isHintVisible: Boolean,
    lazyListState: LazyListState,
    onPlayClick: () -> Unit,
    onLexemeClick: (id: String) -> Unit,
    onFavoriteClick: (id: String) -> Unit,
    onCloseHintClick: () -> Unit,
    modifier: Modifier,
) {
    AppLazyListColumn(
        state = lazyListState,
        modifier = modifier,
    ) {
        // The hint is the first item of the lazy column, so it scrolls away with the list instead
        // of staying pinned.
        item {
            Hint(
                isVisible = isHintVisible,
                onCloseClick = onCloseHintClick,
            )
        }

        // The play panel always sits between the hint and the lexemes; PlayButtonState changes
        // only its label and enabled flag.
        item {
            PlayButtonPanel(
                playButtonState = playButtonState,
                onPlayClick = onPlayClick,
            )
        }

        // Keys must be unique across the whole list, so an id present in both lexemes and
        // newLexemes would make the lazy list throw.
        itemsIndexed(
            items = lexemes,
            key = { _, lexeme -> lexeme.id },
            contentType = { _, _ -> null },
        ) { index, lexeme ->
            if (index == 0) {
                // The top spacer belongs to whichever lexeme is at index 0, so it scrolls with
                // that row; if the first favorite changes, the spacer moves to the new first row.
                VocabularyPageLexemeListItemEmptyTop()
            }
            // With canRemove false and an empty onRemoveClick, this tab offers no removal; the
            // other clicks pass the lexeme's id up.
            VocabularyPageLexemeListItem(
                lexeme = lexeme,
                canFavorite = isWidgetHintVisible,
                canRemove = false,
                isNewMode = false,
                onLexemeClick = { onLexemeClick(lexeme.id) },
                onFavoriteClick = { onFavoriteClick(lexeme.id) },
                onRemoveClick = { },
            )
        }

        // The divider header and the second section are emitted only when newLexemes is
        // non-empty, so no header is shown over an empty section.
        if (newLexemes.isNotEmpty()) {
            // One item holds both spacers and the divider, so they appear, scroll and leave as a
            // unit.
            item {
                Spacer(Modifier.height(AppTheme.spacing.xxxxl()))
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
                Spacer(Modifier.height(AppTheme.spacing.xxxxl()))
            }

            // The index is ignored here, so the second section gets no top spacer; the divider
            // block above gives the gap.
            itemsIndexed(
                items = newLexemes,
                key = { _, lexeme -> lexeme.id },
                contentType = { _, _ -> null },
            ) { _, lexeme ->
                VocabularyPageLexemeListItem(
                    lexeme = lexeme,
                    canFavorite = isWidgetHintVisible,
                    canRemove = false,
                    isNewMode = false,
                    onLexemeClick = { onLexemeClick(lexeme.id) },
                    onFavoriteClick = { onFavoriteClick(lexeme.id) },
                    onRemoveClick = { },
                )
            }
        }
    }
}

/**
 * lazyListState is handed only to the list branch, so the empty branch keeps no scroll position
 * and the list resumes from the caller's state when favorites reappear.
 */
@Composable
fun VocabularyPageFavorites(
    playButtonState: PlayButtonState,
    lexemes: ImmutableList<VocabularyLexemeVO>,
    newLexemes: ImmutableList<VocabularyLexemeVO>,
    isWidgetHintVisible: Boolean,
    isHintVisible: Boolean,
    lazyListState: LazyListState,
    onLexemeClick: (id: String) -> Unit,
    onFavoriteClick: (id: String) -> Unit,
    onPlayClick: () -> Unit,
    onCloseHintClick: () -> Unit,
) {
    // Both branches sit inside this Box, so the empty state and the list share
    // VocabularyPaddings.topModifier.
    Box(
        modifier = VocabularyPaddings.topModifier,
    ) {
        // With no lexemes, neither the play button nor newLexemes are shown, even when newLexemes
        // is non-empty.
        if (lexemes.isEmpty()) {
            // Box stacks its children, so the hint is drawn over the empty placeholder rather than
            // above it.
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Hint(
                    isVisible = isHintVisible,
                    onCloseClick = onCloseHintClick,
                )
                // The placeholder is composed after the hint, so where they overlap it is drawn on
                // top.
                FavoritesEmptyPlaceholder(
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        } else {
            // lexemes is non-empty here, so the first row always gets the top spacer.
            LexemeList(
                playButtonState = playButtonState,
                lexemes = lexemes,
                newLexemes = newLexemes,
                isWidgetHintVisible = isWidgetHintVisible,
                isHintVisible = isHintVisible,
                lazyListState = lazyListState,
                onPlayClick = onPlayClick,
                onLexemeClick = onLexemeClick,
                onFavoriteClick = onFavoriteClick,
                onCloseHintClick = onCloseHintClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Reload gets the reload label and every other state gets the play label, but only Play and Reload
 * enable the button. For example, a state that is neither shows the play text disabled.
 */
@Composable
private fun PlayButtonPanel(
    playButtonState: PlayButtonState,
    onPlayClick: () -> Unit,
) {
    VocabularyPlayButtonPanel(
        state = playButtonState,
        text = if (playButtonState == PlayButtonState.Reload) {
            stringResource(R.string.screen_vocabulary_reload_training)
        } else {
            stringResource(R.string.screen_vocabulary_play_favorites)
        },
        onClick = onPlayClick,
        enabled = playButtonState == PlayButtonState.Play
                || playButtonState == PlayButtonState.Reload,
        modifier = Modifier
            .padding(top = AppTheme.spacing.medium),
    )
}
