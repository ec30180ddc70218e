/*
 * Hosts the three top-level screens in one pager and derives the rest from the pager's position.
 * The current page is mapped through HomeTab.fromCode into the HomeVO that both the top panel and
 * the tab buttons read. Tab clicks and the Player and Vocabulary screens' cross-page requests all
 * go through open, which only animates the pager. A snapshot flow reports a continuous offset to
 * the background while swiping.
 */
package home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.HomeTab
import app.home.HomeVO
import app.player.composable.PlayerScreen
import app.vocabulary.ui.VocabularyScreen
import dev.chrisbanes.haze.HazeState
import io.avt.presentation.player.PlayerViewModel
import io.avt.presentation.search.SearchViewModel
import io.avt.presentation.vocabulary.VocabularyViewModel
import kotlinx.coroutines.launch
import search.composable.SearchScreen

/**
 * The main screen: Search, Player and Vocabulary in a pager that opens on [selectedTab], the top
 * panel above it and the tab buttons below it. The pager's offset from the Player page moves the
 * background.
 */
@Composable
fun HomeScreen(
    selectedTab: HomeTab,
    playerViewModel: PlayerViewModel,
    vocabularyViewModel: VocabularyViewModel,
    searchViewModel: SearchViewModel,
    openLexeme: (String) -> Unit,
    openSettings: () -> Unit,
    openDeveloper: () -> Unit,
    openVitamins: () -> Unit,
    setBackgroundHorizontalOffset: (Float) -> Unit,
    hazeState: HazeState,
) {
    // The page count is the number of HomeTab entries, and each page index is turned back into a
    // tab with HomeTab.fromCode.
    val pagerState = rememberPagerState(initialPage = selectedTab.code) { HomeTab.entries.size }
    val scope = rememberCoroutineScope()
    val purchases by playerViewModel.purchasesState.collectAsStateWithLifecycle()
    // Rebuilt on each recomposition from the current page, so after the first frame the shown tab
    // follows the pager, not the selectedTab argument.
    val vo = HomeVO(HomeTab.fromCode(pagerState.currentPage), true, purchases)
    // Launched in the composition's scope, so the scroll animation is cancelled if HomeScreen
    // leaves composition.
    fun open(tab: HomeTab) {
        scope.launch { pagerState.animateScrollToPage(tab.code) }
    }

    // Keyed on pagerState, so the collector restarts only if a different pager state is
    // remembered.
    LaunchedEffect(pagerState) {
        // The value is relative to the Player page. For example, if Player were page 1, resting on
        // page 0 gives -1 and being halfway from page 1 to page 2 gives 0.5.
        snapshotFlow { pagerState.currentPage - HomeTab.Player.code + pagerState.currentPageOffsetFraction }
            .collect { setBackgroundHorizontalOffset(it) }
    }

    Column(Modifier.fillMaxSize()) {
        HomeTopPanel(vo = vo, onSettingsClick = openSettings, onPremiumClick = openVitamins)
        // weight(1f) gives the pager the height left over once the top panel and tab buttons are
        // measured.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            when (HomeTab.fromCode(page)) {
                HomeTab.Search -> SearchScreen(
                    viewModel = searchViewModel,
                    navigateToLexeme = openLexeme,
                    navigateToDeveloper = openDeveloper,
                )
                HomeTab.Player -> PlayerScreen(
                    viewModel = playerViewModel,
                    navigateToLexeme = openLexeme,
                    onAddMoreLexemesToVocabulary = { open(HomeTab.Search) },
                )
                HomeTab.Vocabulary -> VocabularyScreen(
                    viewModel = vocabularyViewModel,
                    navigateToPlayer = { open(HomeTab.Player) },
                    navigateToLexeme = openLexeme,
                )
            }
        }
        HomePagerTabButtons(
            vo = vo,
            onTabClick = ::open,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 8.dp),
        )
    }
}
