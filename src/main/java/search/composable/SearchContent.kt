/*
 * Lays out the search screen as a column: a search bar on top, then a body chosen from the
 * SearchState variant. The idle state shows hints and lexeme collections, and the result state
 * shows the lexeme list. The search query and every callback are passed straight through to the
 * child composables, and no state is held here. The sample builders produce collections, lexemes
 * and an idle state with fixed texts and random ids, for use as preview or test data.
 */
package search.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.common.collect.ImmutableList
import app.lexeme.LexemeCollectionVO
import app.lexeme.LexemeVO
import app.lexeme3.LexemeCollectionId
import app.data.LearningLevel
import app.theme.AppTheme
import io.avt.presentation.search.SearchState
import java.util.UUID

@Composable
fun SearchContent(
    searchQuery: String,
    stateVO: SearchState,
    onSearchQueryChange: (String) -> Unit,
    onSearchResultClick: (String) -> Unit,
    onAddToVocabularyClick: (LexemeVO) -> Unit,
    onHideClick: (LexemeVO) -> Unit,
    onUnhideClick: (LexemeVO) -> Unit,
    onClearClick: () -> Unit,
    onPasteClick: () -> Unit,
    onHintWaitForQueryClick: () -> Unit,
    onLexemeCollectionClick: (LexemeCollectionId) -> Unit,
    onLanguageLevelClick: (LearningLevel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        SearchTopPanelSearchBar(
            searchQuery = searchQuery,
            onSearchQueryChange = onSearchQueryChange,
            onClearClick = onClearClick,
            onPasteClick = onPasteClick,
            modifier = Modifier
                .padding(
                    start = AppTheme.spacing.large,
                    end = AppTheme.spacing.large,
                ),
        )

        // This local modifier shadows the parameter, so the caller's modifier is applied only to
        // the outer Column. weight(1F) gives the body all the height left under the search bar,
        // and imePadding keeps it above the on-screen keyboard.
        val modifier = Modifier
            .fillMaxSize()
            .weight(1F)
            .align(Alignment.CenterHorizontally)
            .padding(
                start = AppTheme.spacing.large,
                end = AppTheme.spacing.small,
            )
            .imePadding()

        // A state that matches neither branch renders only the search bar.
        when (stateVO) {
            is SearchState.IdleState -> {
                SearchStateIdle(
                    stateVO,
                    onHintWaitForQueryClick,
                    onLexemeCollectionClick,
                    modifier,
                )
            }

            is SearchState.ResultLexemesState -> {
                // Here hiding is never animated and isSearching is always false, whatever the
                // state holds.
                SearchStateResult(
                    searchResults = stateVO.lexemes,
                    searchHiddenResults = stateVO.hiddenLexemes,
                    searchQuery = null,
                    isSearching = false,
                    onSearchResultClick = onSearchResultClick,
                    onAddToVocabularyClick = onAddToVocabularyClick,
                    onHideClick = onHideClick,
                    onUnhideClick = onUnhideClick,
                    onLanguageLevelClick = onLanguageLevelClick,
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * Builds a collection that is not recommended, with 5 of 10 lexemes in progress, so its card shows
 * a half-filled progress bar. It has a new random UUID id on each call.
 */
private fun sampleLexemeCollection(): LexemeCollectionVO {
    return LexemeCollectionVO(
        id = LexemeCollectionId(UUID.randomUUID().toString()),
        title = "Title",
        description = "Description",
        totalLexemeCount = 10,
        inProgressLexemeCount = 5,
        isRecommended = false,
    )
}

/**
 * Each call returns a lexeme with a new random UUID id, so two samples never share an id. The
 * sample is not in the vocabulary, not hidden and has rank 1.
 */
fun sampleLexeme() =
    LexemeVO(
        id = UUID.randomUUID().toString(),
        lemma = "Hello",
        matchedToken = null,
        query = "Hello",
        isInVocabulary = false,
        translation = "Hello",
        isHidden = false,
        rank = 1,
    )

/**
 * Builds an idle state with the hint shown, the collection shimmer off and two collections. The
 * first is recommended, so its card has no progress bar. The second comes from
 * sampleLexemeCollection and shows a 5 of 10 progress bar. Ids are random on every call.
 */
fun sampleRecommendedState(): SearchState.IdleState =
    SearchState.IdleState(
        isHintVisible = true,
        isLexemeCollectionShimmerVisible = false,
        lexemeCollections =
        ImmutableList.of(
            LexemeCollectionVO(
                id = LexemeCollectionId(UUID.randomUUID().toString()),
                title = "Recommended",
                description = "Daily updated list of words just for you",
                totalLexemeCount = 10,
                inProgressLexemeCount = 5,
                isRecommended = true,
            ),
            sampleLexemeCollection(),
        ),
    )
