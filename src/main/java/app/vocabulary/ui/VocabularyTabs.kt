/*
 * Draws the vocabulary screen's scrollable row of four tabs, each showing a tinted icon beside a
 * label that may end in a count. VocabularyTopPanelTabs builds the row from the selected tab and
 * the counters, and AppTab draws the content of each tab. Selection is owned by the caller: a
 * click only reports the tab through onTabClick, and the highlight moves only when a new
 * selectedTab is passed in.
 */
package app.vocabulary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import io.avt.presentation.vocabulary.VocabularyCountersVO
import tabs.LexemeTab
import app.theme.AppTheme

/**
 * Lays out an 18dp icon box, a 5dp gap and the label in one centred row.
 */
@Composable
private fun AppTab(text: String, painter: Painter) {
    // The same secondary text color tints the icon and colors the text, so both always match.
    val color = AppTheme.colors.text.secondary
    Row(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .padding(end = 5.dp)
                .size(18.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(painter = painter, contentDescription = "", colorFilter = ColorFilter.tint(color))
        }
        Text(
            text = text,
            color = color,
            style = AppTheme.typography.caption.regular,
        )
    }
}

// Appends ": count" only when the count is positive.
private fun String.withCount(count: Int): String =
    if (count > 0) "$this: $count" else this

/**
 * For example, counters.favorites of 12 gives the label "<favorites label>: 12", while 0 leaves
 * the label bare.
 */
@Composable
fun VocabularyTopPanelTabs(
    selectedTab: LexemeTab,
    counters: VocabularyCountersVO,
    onTabClick: (tab: LexemeTab) -> Unit,
    modifier: Modifier = Modifier
) {
    // The transparent container, transparent content color and empty divider let the parent's
    // background show through, so only the accent indicator marks the selection. If
    // selectedTab.index has no tab position, the indicator falls back to the last tab. For
    // example, index 7 against four positions makes getOrNull return null, which puts the
    // indicator under Hidden.
    ScrollableTabRow(
        selectedTabIndex = selectedTab.index,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(
                    tabPositions.getOrNull(selectedTab.index) ?: tabPositions.last()
                ),
                color = AppTheme.colors.accent.primary
            )
        },
        divider = {},
    ) {
        // Tabs are laid out in the same order as LexemeTab.index (All, Favorites, SolsaLin,
        // Hidden). Reordering them here without changing the indices would put the indicator under
        // the wrong tab.
        Tab(
            selected = selectedTab == LexemeTab.All,
            onClick = { onTabClick(LexemeTab.All) },
            text = {
                AppTab(
                    stringResource(R.string.screen_vocabulary_label_all).withCount(counters.all),
                    painterResource(R.drawable.vocab_18)
                )
            },
        )
        // The Favorites tab shows counters.favorites.
        Tab(
            selected = selectedTab == LexemeTab.Favorites,
            onClick = { onTabClick(LexemeTab.Favorites) },
            text = {
                AppTab(
                    stringResource(R.string.screen_vocabulary_label_favorites).withCount(counters.favorites),
                    painterResource(R.drawable.star_stroked_18)
                )
            }
        )
        // The SolsaLin tab reads its label from the daily string resource and its number from
        // counters.daily.
        Tab(
            selected = selectedTab == LexemeTab.SolsaLin,
            onClick = { onTabClick(LexemeTab.SolsaLin) },
            text = {
                AppTab(
                    stringResource(R.string.screen_vocabulary_label_daily).withCount(counters.daily),
                    painterResource(R.drawable.timer)
                )
            }
        )
        // Hidden is the last tab, so it is the one the indicator falls back to. Its label comes
        // from the daily_hidden string and its number from counters.hidden.
        Tab(
            selected = selectedTab == LexemeTab.Hidden,
            onClick = { onTabClick(LexemeTab.Hidden) },
            text = {
                AppTab(
                    stringResource(R.string.screen_vocabulary_label_daily_hidden).withCount(counters.hidden),
                    painterResource(R.drawable.hide)
                )
            }
        )
    }
}
