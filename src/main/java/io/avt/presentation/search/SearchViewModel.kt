/*
 * Runs a search screen: it turns typed query text into search states and keeps one selected word
 * collection for a detail view, and both are re-filtered against the user's vocabulary and hidden
 * word id sets. Query text goes into queryState, and the init collector tokenizes it, skips
 * unchanged token lists and stores the result of searchInternal in searchState. Public StateFlows
 * combine searchState and lexemeDetailState with eagerly shared id sets and hint flags, so the UI
 * updates when either the query or the stored sets change. Click handlers call the facade or the
 * hint service and track analytics events.
 */
package io.avt.presentation.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.HintService
import app.home.getSearchQuery
import app.lexeme.LexemeCollectionVO
import app.lexeme.SelectedLexemeCollectionVO
import app.lexeme3.LexemeCollectionId
import app.lexeme3.LexemeCollectionService
import app.lexeme3.LexemeRepository2 as LexemeFacade
import app.lexeme3.LexemeSearchRepository.SearchResult.EmptySearchResult
import app.lexeme3.LexemeSearchRepository.SearchResult.ResultWithLexemes
import app.lexeme3.LexemeSearchRepository.SearchResult.UnmatchedSearchResult
import app.lexeme3.SearchService
import app.textutil.toImmutableList
import analytics.AnalyticsTracker
import analytics.ScreenName
import com.google.common.collect.ImmutableList
import io.avt.analytics.AddLexemeToVocabularyEvent
import io.avt.analytics.HideLexemeEvent
import io.avt.analytics.NavigateToLexemeEvent
import io.avt.analytics.SearchClearClickEvent
import io.avt.analytics.SearchEmptyResultEvent
import io.avt.analytics.SearchPasteClickEvent
import io.avt.analytics.UnhideLexemeEvent
import io.avt.presentation.search.SearchState.IdleState
import io.avt.presentation.search.SearchState.ResultLexemesState
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
class SearchViewModel @Inject constructor(
    private val searchService: SearchService,
    private val analytics: AnalyticsTracker,
    private val lexemeFacade: LexemeFacade,
    private val savedStateHandle: SavedStateHandle,
    private val hintService: HintService,
    private val lexemeCollectionService: LexemeCollectionService
) : ViewModel() {

    /**
     * Matches runs of Unicode letters, so digits, spaces and punctuation split words: "Don't
     * stop!" yields "Don", "t" and "stop".
     */
    private val wordRegex = Regex("""\p{L}+""")

    /**
     * Shared eagerly so a current value always exists; until the first emission it is an empty
     * set, so early results are filtered against no ids.
     */
    private val vocabularyLexemeIds: StateFlow<Set<String>> = lexemeFacade.observeLexemeIds()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    private val hiddenLexemeIds: StateFlow<Set<String>> = lexemeFacade.observeHiddenIds()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * Read from saved state so a recreated screen starts with the same text; the init collector
     * receives this initial value and runs the search for it.
     */
    private val query = savedStateHandle.getSearchQuery()

    private val queryState = MutableStateFlow(query)
    val queryFlow: StateFlow<String> = queryState

    private val searchState = MutableStateFlow<SearchState>(IdleState.EMPTY)
    private val lexemeDetailState = MutableStateFlow<SelectedLexemeCollectionVO?>(null)

    /**
     * Every collection is re-mapped with toSearchState each time the collections, vocabulary ids
     * or hidden ids emit.
     */
    private val _lexemeCollectionsFlow: StateFlow<List<LexemeCollectionVO>> = combine(
        lexemeCollectionService.getLexemeCollectionsFlow(),
        vocabularyLexemeIds,
        hiddenLexemeIds
    ) { collections, vocabularyIds, lexemeHidden ->
        collections.map { lexemeCollection ->
            lexemeCollection.toSearchState(
                vocabularyLexemeIdSet = vocabularyIds,
                hiddenLexemeIdSet = lexemeHidden
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The six-flow combine hands its values over as an array, so the casts below depend on the
     * positions of the flows listed here; reordering them breaks the casts.
     */
    val searchStateFlow: StateFlow<SearchState> = combine(
        searchState,
        vocabularyLexemeIds,
        hiddenLexemeIds,
        hintService.searchHintVisibleFlow,
        hintService.lexemeCollectionHintVisibleFlow,
        _lexemeCollectionsFlow
    ) { args ->
        val searchState = args[0] as SearchState
        val vocabularyIds = args[1] as Set<String>
        val lexemeHidden = args[2] as Set<String>
        val searchHintVisible = args[3] as Boolean
        val lexemeCollectionHintVisible = args[4] as Boolean
        val lexemeCollections = args[5] as List<LexemeCollectionVO>
        // Result states are only filtered by the id sets, while hint flags and collections are
        // applied to IdleState alone.
        when (searchState) {
            is ResultLexemesState -> searchState.filterResultLexemes(vocabularyIds, lexemeHidden)
            is IdleState -> searchState.copy(
                isHintVisible = searchHintVisible,
                isLexemeCollectionShimmerVisible = lexemeCollectionHintVisible,
                lexemeCollections = ImmutableList.copyOf(lexemeCollections)
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, IdleState.EMPTY)

    /**
     * Stays null until showLexemeCollection stores a collection, and a null value passes through
     * the combine unchanged.
     */
    val lexemeDetailFlow: StateFlow<SelectedLexemeCollectionVO?> = combine(
        lexemeDetailState,
        vocabularyLexemeIds,
        hiddenLexemeIds
    ) { searchResult, vocabularyIds, lexemeHidden ->
        searchResult?.filterSearchResult(vocabularyIds, lexemeHidden)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only hideLexeme writes this, setting it to true, so the dialog can appear only after a hide
     * and only while the hint service flag is also true.
     */
    private val hideLexemeHintVisibleState = MutableStateFlow(false)

    /**
     * Not converted with stateIn, so each collector starts its own subscription to both sources.
     */
    val isSearchHideLexemeHintDialogVisibleFlow: Flow<Boolean> = combine(
        hintService.searchHideLexemeHintFlow,
        hideLexemeHintVisibleState
    ) { hideLexemeHint, visible ->
        hideLexemeHint && visible
    }

    init {
        viewModelScope.launch {
            // Because tokens are lowercased, distinct and sorted, "Cat cat" and "cat" both give
            // ["cat"], and distinctUntilChanged skips the repeat search; conflate lets a slow
            // search drop intermediate queries and run only the latest token list afterwards.
            queryState.map { query ->
                tokenize(query)
            }.distinctUntilChanged().conflate().collect { tokens ->
                searchState.value = searchInternal(tokens)
            }
        }
        viewModelScope.launch {
            // Loads the recommended collection at start so the detail flow has content; if no
            // collection has that id, the detail stays null.
            showLexemeCollection(LexemeCollectionId.RECOMMENDED)
        }
    }

    fun updateQuery(query: String) {
        queryState.value = query
    }

    fun addToVocabulary(lexemeId: String) {
        viewModelScope.launch {
            // The word is added first and looked up afterwards, so the tracked rank reflects the
            // stored word.
            lexemeFacade.addToVocabulary(lexemeId)
            val lexeme = lexemeFacade.getLexemeById(lexemeId)

            // Falls back to rank 0 when the lookup returns null.
            analytics.track(AddLexemeToVocabularyEvent(lexeme?.rank ?: 0, ScreenName.SEARCH_SCREEN))

        }
    }

    fun hideLexeme(lexemeId: String) = viewModelScope.launch {
        lexemeFacade.hideLexeme(lexemeId)
        // Marks the hide so the hide-lexeme hint dialog can be shown.
        hideLexemeHintVisibleState.value = true

        analytics.track(HideLexemeEvent(ScreenName.SEARCH_SCREEN))
    }

    fun onClearClick() = analytics.track(SearchClearClickEvent)

    fun onHintFullListCloseClick() = viewModelScope.launch {
        hintService.closeFullListHint()
    }

    fun onHintWaitForQueryClick() = viewModelScope.launch {
        hintService.closeWaitForQueryHint()
    }

    fun onLexemeCollectionClick(lexemeCollectionId: LexemeCollectionId) = viewModelScope.launch {
        hintService.closeLexemeCollectionHint()
        // The clicked collection becomes the detail that lexemeDetailFlow shows.
        showLexemeCollection(lexemeCollectionId)
    }

    fun onNavigateToLexemeClick() = analytics.track(NavigateToLexemeEvent(ScreenName.SEARCH_SCREEN))

    fun onPasteClick() = analytics.track(SearchPasteClickEvent)

    fun unhideLexeme(lexemeId: String) = viewModelScope.launch {
        lexemeFacade.addTag(lexemeId)

        analytics.track(UnhideLexemeEvent(ScreenName.SEARCH_SCREEN))
    }

    // Lowercased, distinct and sorted words of the query
    private fun tokenize(query: String): List<String> = wordRegex.findAll(query)
        .map { it.value.lowercase(Locale.ROOT) }
        .distinct()
        .sorted()
        .toList()

    private suspend fun searchInternal(tokens: List<String>): SearchState {
        // With no tokens, search is called with an empty string; one token goes to search, and two
        // or more go to searchMultiple.
        val firstToken = tokens.firstOrNull() ?: ""
        val filterResult = if (tokens.size <= 1) searchService.search(firstToken) else searchService.searchMultiple(tokens)

        val searchState = when (filterResult) {
            is UnmatchedSearchResult -> {
                // Only the first sorted token is logged, so a query of "zebra apple" is reported
                // as "apple".
                analytics.track(SearchEmptyResultEvent(firstToken))
                ResultLexemesState.EMPTY
            }
            is ResultWithLexemes -> {
                // Built from EMPTY, so every field other than lexemes keeps its EMPTY value.
                ResultLexemesState.EMPTY.copy(
                    lexemes = filterResult.entries.map { lexeme ->
                        lexeme.toLexeme()
                    }.toImmutableList()
                )
            }
            is EmptySearchResult -> IdleState.EMPTY
        }
        return searchState
    }

    private suspend fun showLexemeCollection(lexemeCollectionId: LexemeCollectionId) {
        // Reads only the current snapshot of collections and returns without touching the detail
        // state if the id is absent.
        val collectionVo = lexemeCollectionService.getLexemeCollectionsFlow().first().firstOrNull { lexemeCollection ->
            lexemeCollection.id == lexemeCollectionId
        } ?: return
        // Results are ordered by ascending rank before being converted, so the detail list shows
        // lower ranks first.
        val lexemes = searchService.findLexemes(collectionVo.lexemeIds).sortedBy { searchResultItem ->
            searchResultItem.rank
        }.map { it.toLexeme() }
        // hiddenLexemes starts empty here, and lexemeDetailFlow applies filterSearchResult with
        // the current id sets afterwards.
        lexemeDetailState.value = SelectedLexemeCollectionVO(
            lexemeCollectionId = collectionVo.id,
            isRecommended = collectionVo.isRecommended,
            title = collectionVo.title,
            lexemes = lexemes.toImmutableList(),
            hiddenLexemes = ImmutableList.of()
        )
    }
}
