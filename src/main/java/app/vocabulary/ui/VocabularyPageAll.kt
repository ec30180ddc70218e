/*
 * Renders the full vocabulary page: an empty placeholder when there are no lexemes, otherwise a
 * lazy column that starts with a dismissible hint and then shows one row per lexeme.
 * VocabularyPageAll only picks between those two states. LexemeList builds the rows and turns each
 * row's clicks into callbacks carrying that lexeme's id. PageHint builds hint text around an
 * inline remove icon. The caller owns the LazyListState, so the scroll position is kept outside
 * this page.
 */
package app.vocabulary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.zalnetor.avt.R
import app.presentation.common.AppHintAnnotated
import app.presentation.common.AppLazyListColumn
import app.presentation.common.createAppInlineTextContent
import com.google.common.collect.ImmutableList
import io.avt.presentation.vocabulary.VocabularyLexemeVO

@Composable
fun VocabularyPageAll(
    lexemes: ImmutableList<VocabularyLexemeVO>,
    showHint: Boolean,
    showRemoveButton: Boolean,
    lazyListState: LazyListState,
    onLexemeClick: (lexemeId: String) -> Unit,
    onFavoriteClick: (lexemeId: String) -> Unit,
    onRemoveClick: (lexemeId: String) -> Unit,
    onCloseHintClick: () -> Unit
) {
    Box(modifier = VocabularyPaddings.topModifier) {

        // The hint is an item inside the list, so with no lexemes the hint is not shown at all.
        if (lexemes.isEmpty()) {
            VocabularyEmptyPlaceholder(modifier = Modifier.fillMaxWidth())
        } else {
            LexemeList(
                lazyListState = lazyListState,
                lexemes = lexemes,
                showHint = showHint,
                showRemoveButton = showRemoveButton,
                onCloseHintClick = onCloseHintClick,
                onLexemeClick = onLexemeClick,
                onFavoriteClick = onFavoriteClick,
                onRemoveClick = onRemoveClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun LexemeList(
    lazyListState: LazyListState,
    lexemes: ImmutableList<VocabularyLexemeVO>,
    showHint: Boolean,
    showRemoveButton: Boolean,
    onCloseHintClick: () -> Unit,
    onLexemeClick: (lexemeId: String) -> Unit,
    onFavoriteClick: (lexemeId: String) -> Unit,
    onRemoveClick: (lexemeId: String) -> Unit,
    modifier: Modifier
) {

    AppLazyListColumn(
        state = lazyListState,
        modifier = modifier,
    ) {
        item {
            PageHint(showHint, onCloseHintClick)
        }

        // Keys are the lexeme ids, so ids must be unique within the list, because a lazy column
        // rejects duplicate keys.
        items(
            count = lexemes.size,
            key = { rowIndex: Int -> lexemes[rowIndex].id } // вычисляемое значение ключа для аргумента
        ) { rowIndex: Int ->
        // здесь аргумент rowIndex неизменяем и возрастает от нуля до (count - 1)

            // вставляем первый сверху пустой элемент
            if (rowIndex == 0) {
                // The top spacer is emitted inside the first row's item, so it moves with that row
                // and shares its key.
                VocabularyPageLexemeListItemEmptyTop()
            }

            val lexeme = lexemes[rowIndex]

            // Favoriting is always enabled and new mode always off here; only removal depends on
            // the caller.
            VocabularyPageLexemeListItem(
                lexeme = lexeme,
                canRemove = showRemoveButton,
                canFavorite = true,
                isNewMode = false,
                onLexemeClick = { onLexemeClick(lexeme.id) },
                onFavoriteClick = { onFavoriteClick(lexeme.id) },
                onRemoveClick = { onRemoveClick(lexeme.id) }
            )

        }

    }

}

@Composable
private fun PageHint(showHint: Boolean, onCloseClick: () -> Unit) {

    val annotatedText = buildAnnotatedString {
        append(stringResource(id = R.string.screen_vocabulary_all_list_hint_1))
        // The second string is the alternate text for the inline icon, and the first and third
        // strings surround it.
        appendInlineContent("icon_remove", stringResource(id = R.string.screen_vocabulary_all_list_hint_2))
        append(stringResource(id = R.string.screen_vocabulary_all_list_hint_3))
    }

    // The "icon_remove" key must match the id given to appendInlineContent above, or the icon is
    // not drawn; the hint item is always emitted and hidden through isVisible.
    AppHintAnnotated(
        text = annotatedText,
        inlineContent = mapOf(
            Pair(
                "icon_remove",
                createAppInlineTextContent(R.drawable.remove, 1.5.sp)
            )
        ),
        isVisible = showHint,
        onCloseClick = onCloseClick,
        modifier = VocabularyPaddings.bottomModifier
    )

}
