/*
 * Renders the hidden-lexemes page of the vocabulary screen from a HiddenLexemeListVO.
 * VocabularyPageHidden picks either an empty state or a scrolling list. Both paths can show a
 * dismissible hint, built from three string parts with an inline icon in the middle. Every click
 * goes up to the caller through a callback, with the lexeme id where one applies, and the only
 * state used here is the caller's LazyListState.
 */
package app.vocabulary.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import app.zalnetor.avt.R
import app.presentation.common.AppHintAnnotated
import app.presentation.common.AppLazyListColumn
import app.presentation.common.createAppInlineTextContent
import io.avt.presentation.vocabulary.HiddenLexemeListVO

@Composable
fun VocabularyPageHidden(
    vo: HiddenLexemeListVO,
    listState: LazyListState,
    onLexemeClick: (id: String) -> Unit,
    onCloseHintClick: () -> Unit,
    onUnhideClick: (id: String) -> Unit,
) {
    Box(
        modifier = VocabularyPaddings.topModifier,
    ) {
        // When this flag is true, LexemeList is never composed, so listState is not attached to
        // any list in that branch.
        if (vo.isEmptyStateVisible)
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // Box stacks its children on top of each other rather than in a column. The hint
                // and the empty-state content therefore share the same area.
                HintEmpty(vo.isHintEmptyVisible, onCloseHintClick)
                lexemeListEmptyState(
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            } else {
            // List
            LexemeList(
                listState, vo, onCloseHintClick, onUnhideClick, onLexemeClick,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun Hint(
    isVisible: Boolean,
    onCloseHintClick: () -> Unit,
) {
    val text = buildAnnotatedString {
        append(stringResource(R.string.screen_hiddenlexemelist_hint_part_1))
        // The "icon_unhide" key must match the key in the inline map below. The part_2 string is
        // the alternate text that stands in for the icon.
        appendInlineContent("icon_unhide", stringResource(R.string.screen_hiddenlexemelist_hint_part_2))
        append(stringResource(R.string.screen_hiddenlexemelist_hint_part_3))
    }
    val inline = mapOf(
        "icon_unhide" to createAppInlineTextContent(R.drawable.unhide),
    )
    AppHintAnnotated(
        text, inline, isVisible,
        onCloseClick = onCloseHintClick,
        modifier = VocabularyPaddings.bottomModifier,
    )
}

@Composable
private fun HintEmpty(
    isVisible: Boolean,
    onCloseHintClick: () -> Unit,
) {
    val text = buildAnnotatedString {
        append(stringResource(R.string.screen_hiddenlexemelist_hint_empty_part_1))
        appendInlineContent("icon_unhide", stringResource(R.string.screen_hiddenlexemelist_hint_empty_part_2))
        append(stringResource(R.string.screen_hiddenlexemelist_hint_empty_part_3))
    }
    val inline = mapOf(
        "icon_unhide" to createAppInlineTextContent(R.drawable.hide),
    )
    AppHintAnnotated(
        text, inline, isVisible,
        onCloseClick = onCloseHintClick,
        modifier = VocabularyPaddings.bottomModifier,
    )
}

@Composable
private fun LexemeList(
    listState: LazyListState,
    vo: HiddenLexemeListVO,
    onCloseHintClick: () -> Unit,
    onUnhideClick: (id: String) -> Unit,
    onLexemeClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    AppLazyListColumn(listState, modifier = modifier) {
        item {
            // The hint is the list's first item, so it scrolls away with the lexemes.
            when {
                // The regular hint is checked first, so it wins when both flags are true. When
                // neither flag is set, the first item is still emitted but stays empty.
                vo.isHintVisible -> {
                    Hint(vo.isHintVisible, onCloseHintClick)
                }
                vo.isHintEmptyVisible ->
                    HintEmpty(vo.isHintEmptyVisible, onCloseHintClick)

                else -> {}
            }
        }
        itemsIndexed(
            vo.lexemes,
            key = { _, lexeme -> lexeme.id },
        ) { index, lexeme ->
            if (index == 0)
                // The top spacer lives inside the first lexeme's item, so it appears only when the
                // list has at least one lexeme. Whichever lexeme is currently first carries it.
                VocabularyPageLexemeListItemEmptyTop()
            // Tapping the row opens the lexeme, while `onUnhideClick` is the unhide action.
            VocabularyPageHiddenLexemeListItem(lexeme,
                onUnhideClick = { onUnhideClick(lexeme.id) },
                modifier = Modifier.clickable(
                    onClick = { onLexemeClick(lexeme.id) },
                ))
        }
    }
}
