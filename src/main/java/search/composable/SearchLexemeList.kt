/*
 * Lays out a fixed lexeme list as a column: a title, an optional hint to add lexemes, and then the
 * shared search-result view filling the remaining height. It reuses SearchStateResult with a null
 * query and isSearching set to false. As a result, the same rows, click handlers and hidden-lexeme
 * handling serve a given list rather than a live search.
 */
package search.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.data.LearningLevel
import app.lexeme.LexemeItem
import app.lexeme.LexemeVO
import app.theme.AppTheme
import com.google.common.collect.ImmutableList

/**
 * A titled lexeme list: level headers, lexemes and the collapsible hidden section, as the search
 * results show them. The note shows while none of the lexemes is in the vocabulary.
 */
@Composable
fun SearchLexemeList(
    lexemes: ImmutableList<LexemeItem>,
    hiddenLexemes: ImmutableList<LexemeVO>,
    title: String,
    hasNoVocabularyLexemes: Boolean,
    onLexemeClick: (String) -> Unit,
    onAddToVocabularyClick: (LexemeVO) -> Unit,
    onHideClick: (LexemeVO) -> Unit,
    onUnhideClick: (LexemeVO) -> Unit,
    onLanguageLevelClick: (LearningLevel) -> Unit,
    modifier: Modifier = Modifier,
) = Column(modifier = modifier) {
    // The bottom padding is half of the top padding, so the title sits closer to the hint or list
    // below it than to the content above.
    Text(
        text = title,
        style = AppTheme.typography.headline.medium,
        modifier = Modifier.padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.medium / 2),
    )
    if (hasNoVocabularyLexemes) {
        Text(
            text = stringResource(R.string.screen_search_lexemecollection_hint_add),
            style = AppTheme.typography.body.medium,
            color = AppTheme.colors.text.secondary,
            modifier = Modifier.padding(bottom = AppTheme.spacing.medium / 2),
        )
    }
    // weight(1f) gives the result view all the height left after the title and the optional hint.
    // This works only because the call sits inside this Column's scope.
    SearchStateResult(
        searchResults = lexemes,
        searchHiddenResults = hiddenLexemes,
        searchQuery = null,
        isSearching = false,
        onSearchResultClick = onLexemeClick,
        onAddToVocabularyClick = onAddToVocabularyClick,
        onHideClick = onHideClick,
        onUnhideClick = onUnhideClick,
        onLanguageLevelClick = onLanguageLevelClick,
        modifier = Modifier.weight(1f),
    )
}
