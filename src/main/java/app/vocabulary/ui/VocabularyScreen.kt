/*
 * Hosts the vocabulary screen: it collects the view model's counters and page flows, keeps the
 * pager, tab and list scroll state, and passes them with event callbacks to VocabularyContent. Tab
 * clicks scroll the pager, and pager moves write the tab back. A stored lexeme id drives the
 * removal confirmation dialog.
 */
package app.vocabulary.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.presentation.common.VocabularyRemoveLexemeDialog
import io.avt.presentation.vocabulary.VocabularyViewModel
import kotlinx.coroutines.launch
import tabs.LexemeTab

@Composable
fun VocabularyScreen(
    viewModel: VocabularyViewModel,
    navigateToPlayer: () -> Unit,
    navigateToLexeme: (String) -> Unit
) {
    // Id of the lexeme waiting for removal confirmation; a non-null value shows the dialog
    val selectedLexemeId = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Saveable, so the selected tab survives activity recreation, unlike selectedLexemeId, which a
    // configuration change resets.
    val selectedTab = rememberSaveable() { mutableStateOf(LexemeTab.All) }
    // Page indices are tab codes: the page count is the number of tabs, and the first page shown
    // is the All tab's code.
    val pagerState = rememberPagerState(pageCount = { LexemeTab.values().size }, initialPage = LexemeTab.All.code)

    // Keeps the selected tab in sync with the pager; a page without a tab falls back to daily training
    LaunchedEffect(Unit) {
        // Emits each time the current page changes, so swipes and animated scrolls both update the
        // tab.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                selectedTab.value = LexemeTab.values().firstOrNull { it.code == page }
                    ?: LexemeTab.SolsaLin
            }
    }

    val uiState = viewModel.countersFlow.collectAsStateWithLifecycle()
    val pageState = viewModel.pageState.collectAsStateWithLifecycle()
    // Each list state is held here, above the pager, so a list keeps its scroll position when its
    // page leaves composition and comes back.
    val pageState4 = rememberLazyListState()
    val pageState5 = viewModel.lexemesPageState.collectAsStateWithLifecycle()
    val pageState6 = rememberLazyListState()
    val pageState8 = viewModel.allLexemesPageFlow.collectAsStateWithLifecycle()
    val pageState7 = rememberLazyListState()
    val trainingPage = viewModel.hiddenLexemePageFlow.collectAsStateWithLifecycle()
    val trainingListState = rememberLazyListState()

    // Remembered without keys, so the same lambda instances are passed on every recomposition.
    val onToggleHidden = remember<(String) -> Unit> { { id -> viewModel.onUnhideClick(id) } }
    val onToggleFavorite = remember<(String) -> Unit> { { id -> viewModel.toggleFavorites(id) } }
    val onLexemeClick = remember<(String) -> Unit> {
        { id ->
            viewModel.navigateToLexeme()
            navigateToLexeme(id)
        }
    }
    // Sets the tab at once, then animates the pager; when the scroll lands, the page collector
    // writes the same tab again.
    val onTabClick = remember<(LexemeTab) -> Unit> {
        { tab -> selectedTab.value = tab; scope.launch { pagerState.animateScrollToPage(tab.code) } }
    }
    val onPlayClick = remember<(LexemeTab) -> Unit> {
        { tab ->
            scope.launch {
                // Navigates to the player only when playPlaylist returns true; otherwise the
                // screen stays as it is.
                if (viewModel.playPlaylist(tab)) {
                    navigateToPlayer()
                }
            }
        }
    }
    val onCloseSolsaLinHint = remember<() -> Unit> { { viewModel.closeSolsaLinHint() } }
    val onCloseWidgetHint = remember<() -> Unit> { { viewModel.closeWidgetHint() } }
    val onCloseAllHint = remember<() -> Unit> { { viewModel.closeAllHint() } }
    val onCloseHiddenHint = remember<() -> Unit> { { viewModel.onCloseHiddenLexemePageHintClick() } }
    val onCloseFavoritesHint = remember<() -> Unit> { { viewModel.onCloseFavoritesLexemesPageHintClick() } }

    // Arguments are positional, so their order must match VocabularyContent's parameters; the
    // remove callback only stores the id, which opens the dialog.
    VocabularyContent(
        uiState.value,
        pageState.value,
        pageState4,
        pageState5.value,
        pageState6,
        pageState8.value,
        pageState7,
        trainingPage.value,
        trainingListState,
        pagerState,
        selectedTab.value,
        onToggleFavorite,
        { lexemeId -> selectedLexemeId.value = lexemeId },
        onLexemeClick,
        onToggleHidden,
        onTabClick,
        onPlayClick,
        onCloseAllHint,
        onCloseFavoritesHint,
        onCloseSolsaLinHint,
        onCloseWidgetHint,
        onCloseHiddenHint
    )

    VocabularyRemoveLexemeDialog(
        selectedLexemeId.value != null,
        {
            // Uses the id before the next step clears it; swapping the two steps would make the
            // non-null assertion throw.
            viewModel.removeLexemeFromVocabulary(selectedLexemeId.value!!)
            selectedLexemeId.value = null
        }, {
            selectedLexemeId.value = null
        })
}
