/*
 * Builds the vocabulary screen as a tab panel stacked above a horizontal pager and picks one page
 * composable for each pager index. The caller owns all data, scroll states and the pager state.
 * Every user action goes back up through the callbacks, so this composable keeps no state of its
 * own. The selected tab and the pager state arrive as separate parameters, and nothing here links
 * them.
 */
package app.vocabulary.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.avt.presentation.vocabulary.HiddenLexemeListVO
import io.avt.presentation.vocabulary.VocabularyCountersVO
import io.avt.presentation.vocabulary.VocabularyPageTrainingVO
import tabs.LexemeTab

/**
 * Each page gets its own hoisted LazyListState, so a page's scroll position lives with the caller
 * rather than inside the pager page.
 */
@Composable
fun VocabularyContent(
    countersVO: VocabularyCountersVO,
    dailyLexemesPageVO: VocabularyPageTrainingVO,
    dailyLexemesPageLazyListState: LazyListState,
    favoritesLexemesPageVO: VocabularyPageTrainingVO,
    favoritesLexemesPageLazyListState: LazyListState,
    allLexemesPageVO: VocabularyPageTrainingVO,
    allLexemesPageLazyListState: LazyListState,
    hiddenLexemePageVO: HiddenLexemeListVO,
    hiddenLexemePageLazyListState: LazyListState,
    pagerState: PagerState,
    selectedTab: LexemeTab,
    onFavoriteClick: (String) -> Unit,
    onRemoveClick: (String) -> Unit,
    onLexemeClick: (String) -> Unit,
    onUnhideClick: (String) -> Unit,
    onTabClick: (LexemeTab) -> Unit,
    onPlayClick: (LexemeTab) -> Unit,
    onCloseAllLexemesPageHintClick: () -> Unit,
    onCloseFavoritesLexemesPageHintClick: () -> Unit,
    onCloseDailyLexemesPageHintClick: () -> Unit,
    onCloseDailyLexemesPageWidgetHintClick: () -> Unit,
    onCloseHiddenLexemePageHintClick: () -> Unit
) {
    Column(Modifier) {
        VocabularyTopPanelTabs(selectedTab, countersVO, onTabClick)
        // Modifier.weight(1f) gives the pager all the height left below the tab panel. The page
        // lambda receives the pager index, which is compared with each tab's index.
        HorizontalPager(pagerState, modifier = Modifier.weight(1f).fillMaxSize()) { page ->
            when (page) {
                // The arguments are positional, and onLexemeClick, onFavoriteClick and
                // onRemoveClick are all (String) -> Unit. Swapping any two of them would still
                // compile. Only this page receives onRemoveClick.
                LexemeTab.All.index -> {
                    VocabularyPageAll(
                        allLexemesPageVO.lexemes,
                        allLexemesPageVO.isHintVisible,
                        allLexemesPageVO.canAddToFavorites,
                        allLexemesPageLazyListState,
                        onLexemeClick,
                        onFavoriteClick,
                        onRemoveClick,
                        onCloseAllLexemesPageHintClick
                    )
                }

                // The play callback is wrapped so that it carries LexemeTab.Favorites, which tells
                // the receiver which page started playback. This page gets isWidgetHintVisible but
                // no callback to close that hint.
                LexemeTab.Favorites.index -> {
                    VocabularyPageFavorites(
                        playButtonState = favoritesLexemesPageVO.playButtonState,
                        lexemes = favoritesLexemesPageVO.lexemes,
                        newLexemes = favoritesLexemesPageVO.newLexemes,
                        isWidgetHintVisible = favoritesLexemesPageVO.isWidgetHintVisible,
                        isHintVisible = favoritesLexemesPageVO.isHintVisible,
                        lazyListState = favoritesLexemesPageLazyListState,
                        onLexemeClick = onLexemeClick,
                        onFavoriteClick = onFavoriteClick,
                        onPlayClick = { onPlayClick(LexemeTab.Favorites) },
                        onCloseHintClick = onCloseFavoritesLexemesPageHintClick
                    )
                }

                // The play callback is bound to `LexemeTab.SolsaLin`. This is the only page
                // that also takes the widget hint and its close callback.
                LexemeTab.SolsaLin.index -> {
                    // This page is fed by dailyLexemesPageVO, dailyLexemesPageLazyListState and
                    // the daily hint callbacks, so the daily data is shown on the SolsaLin tab.
                    VocabularyPageSolsaLin(
                        playButtonState = dailyLexemesPageVO.playButtonState,
                        lexemes = dailyLexemesPageVO.lexemes,
                        newLexemes = dailyLexemesPageVO.newLexemes,
                        canAddToFavorites = dailyLexemesPageVO.canAddToFavorites,
                        isHintVisible = dailyLexemesPageVO.isHintVisible,
                        isWidgetHintVisible = dailyLexemesPageVO.isWidgetHintVisible,
                        lazyListState = dailyLexemesPageLazyListState,
                        onLexemeClick = onLexemeClick,
                        onFavoriteClick = onFavoriteClick,
                        onCloseHintClick = onCloseDailyLexemesPageHintClick,
                        onCloseWidgetHintClick = onCloseDailyLexemesPageWidgetHintClick,
                        onPlayClick = { onPlayClick(LexemeTab.SolsaLin) }
                    )
                }

                // This page takes the whole HiddenLexemeListVO rather than its fields. Its
                // arguments are positional, and onLexemeClick and onUnhideClick share the (String)
                // -> Unit type, so their order matters. Only this page receives onUnhideClick.
                LexemeTab.Hidden.index -> {
                    VocabularyPageHidden(
                        hiddenLexemePageVO,
                        hiddenLexemePageLazyListState,
                        onLexemeClick,
                        onCloseHiddenLexemePageHintClick,
                        onUnhideClick
                    )
                }
            }
        }
    }
}
