/*
 * Shows search results as a lazy list. Group-source entries become sticky headers, lexeme entries
 * become rows, and any hidden results follow behind a divider that expands and collapses them. The
 * outer column records a strip, px high, along its top edge in window coordinates. Each main-list
 * row records its own window bounds. When the list contains a group source, each row clips away
 * whatever part of it lies inside that strip. When the column reports itself visible while a
 * search is running, a reveal flag turns on for three seconds and is passed to every main-list
 * row. Row clicks report the lexeme, its id, or a header's level to the caller's callbacks.
 */
package search.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.data.LearningLevel
import app.lexeme.LexemeGroupSource
import app.lexeme.LexemeItem
import app.lexeme.LexemeVO
import app.presentation.common.AppLazyListColumn
import app.presentation.common.onVisibilityChanged
import app.presentation.common.AppDivider
import app.theme.AppTheme
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.delay

/**
 * Full-width, content-high box with medium top spacing that centers the empty-results text in the
 * secondary text colour; it is emitted only when the main result list is empty.
 */
@Composable
private fun EmptyState(modifier: Modifier = Modifier) = Box(
    modifier = modifier.fillMaxWidth().wrapContentHeight().padding(top = AppTheme.spacing.medium)
) {
    Text(
        modifier = Modifier.align(Alignment.Center),
        text = stringResource(R.string.screen_search_emptystate),
        style = AppTheme.typography.body.regular,
        color = AppTheme.colors.text.secondary,
    )
}

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchStateResult(
    searchResults: ImmutableList<LexemeItem>,
    searchHiddenResults: ImmutableList<LexemeVO>,
    searchQuery: String?,
    isSearching: Boolean,
    onSearchResultClick: (String) -> Unit,
    onAddToVocabularyClick: (LexemeVO) -> Unit,
    onHideClick: (LexemeVO) -> Unit,
    onUnhideClick: (LexemeVO) -> Unit,
    onLanguageLevelClick: (LearningLevel) -> Unit,
    modifier: Modifier = Modifier
) {
    // Used only to turn the dp hint height into pixels.
    val localDensity = LocalDensity.current
    // Mirrors the value last reported by onVisibilityChanged; because the LaunchedEffect below is
    // keyed on it, every flip restarts or cancels the reveal timer.
    val isPendingOffset = remember { mutableStateOf(false) }
    // The reveal flag stays on for 3000 ms after the column becomes visible.
    val offsetMillis = 3000L
    // True only while the reveal delay is running, and passed to main-list rows as
    // isRevealEnabled.
    val isHiddenEmptyVisible = remember { mutableStateOf(false) }
    // Recomputed whenever searchResults changes, so clipping follows the current list.
    val isGroupSource = remember(searchResults) { mutableStateOf(searchResults.any { it is LexemeGroupSource }) }
    // Whether the hidden results are shown; it starts collapsed and only the divider toggles it.
    val expanded = remember { mutableStateOf(false) }
    // Window-space bounds of the top strip, left at Rect.Zero until the first layout pass.
    val layoutCoordinates = remember { mutableStateOf(Rect.Zero) }
    // Height of the strip in pixels; for example, a 40.dp hint height at density 2.5 gives 100f.
    val px = with(localDensity) { SearchDimens.hintHeight.toPx() }
    // isSearching is read only when the effect launches and is not a key, so a change to it alone
    // does not start or stop the reveal.
    LaunchedEffect(isPendingOffset.value) {
        if (isPendingOffset.value && isSearching) {
            isHiddenEmptyVisible.value = true
            // The finally block clears the flag even when the delay is cancelled, which happens
            // when visibility flips again or the composable leaves composition.
            try {
                delay(offsetMillis)
            } finally {
                isHiddenEmptyVisible.value = false
            }
        }
    }
    Column(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                val bounds = coordinates.boundsInWindow()
                // Top strip of the list, px high
                layoutCoordinates.value = Rect(bounds.left, bounds.top, bounds.right, bounds.top + px)
            }
            .onVisibilityChanged {
                // Writing this state relaunches the LaunchedEffect above.
                isPendingOffset.value = it
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The scroll position is remembered across recompositions of this composable.
        val lazyColumnState = rememberLazyListState()
        // The 75.dp bottom padding lets the last entries scroll clear of the bottom edge.
        AppLazyListColumn(
            modifier = Modifier,
            state = lazyColumnState,
            bottomPadding = 75.dp
        ) {
            // The empty-state item appears only for the main list; the hidden-results section
            // below can still be emitted after it.
            if (searchResults.isEmpty()) {
                item {
                    EmptyState(modifier = Modifier)
                }
            }
            searchResults.forEachIndexed { index, item ->
                val nextGroupSource = searchResults.getOrNull(index + 1) is LexemeGroupSource
                when (item) {
                    is LexemeGroupSource -> {
                        // The header stays pinned at the top of the viewport while rows of its
                        // group scroll beneath it.
                        stickyHeader {
                            SearchLexemeListHeader(
                                modifier = Modifier
                                    .graphicsLayer {
                                        // Offscreen compositing draws the header into its own
                                        // layer before it is composited.
                                        compositingStrategy = CompositingStrategy.Offscreen
                                    }
                                    .clickable {
                                        // A header click reports that group's learning level.
                                        onLanguageLevelClick(item.level)
                                    },
                                header = item
                            )
                        }
                    }

                    is LexemeVO -> {
                        // The item key must be unique across the lazy list, or the list fails at
                        // runtime.
                        item(key = item.key) {
                            // This state is scoped to the item, so it is recreated when the row
                            // leaves and re-enters composition.
                            val itemRect = remember { mutableStateOf(Rect.Zero) }
                            val itemCoordinates = remember { mutableStateOf(Offset.Zero) }
                            Column {
                                SearchLexemeListItem(
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .fillMaxWidth()
                                        .padding(bottom = if (nextGroupSource) 4.dp else 0.dp)
                                        .onGloballyPositioned { coordinates ->
                                            val pos = coordinates.positionInWindow()
                                            val size = coordinates.size
                                            // The rect is in window coordinates, the same space as
                                            // the strip, so overlaps can compare the two directly.
                                            itemRect.value =
                                                Rect(
                                                    pos.x, pos.y,
                                                    pos.x + size.width, pos.y + size.height
                                                )
                                            itemCoordinates.value = pos
                                        }
                                        .drawWithContent {
                                            // Cut off the part of the item lying above the bottom of the top strip
                                            if (itemRect.value.overlaps(layoutCoordinates.value) &&
                                                isGroupSource.value
                                            ) {
                                                // The clip's top edge is in local coordinates: if
                                                // the strip's bottom is 300f and the row's top is
                                                // 260f, the first 40f pixels of the row are not
                                                // drawn.
                                                clipRect(0f,
                                                    top = layoutCoordinates.value.bottom - itemRect.value.top,
                                                    size.width, size.height, clipOp = ClipOp.Intersect) {
                                                    // The qualified receiver is needed because
                                                    // drawContent belongs to the content draw scope, not
                                                    // to the clipRect block's scope.
                                                    this@drawWithContent.drawContent()
                                                }
                                            } else {
                                                // Rows that do not touch the strip, and every row
                                                // when the list has no group source, draw unclipped.
                                                drawContent()
                                            }
                                        },
                                    index = index,
                                    isRevealEnabled = isHiddenEmptyVisible.value,
                                    lexeme = item,
                                    onHideClick = {
                                        onHideClick(item)
                                    },
                                    onUnhideClick = {
                                        onUnhideClick(item)
                                    },
                                    onAddToVocabularyClick = {
                                        onAddToVocabularyClick(item)
                                    },
                                    onLexemeClick = {
                                        onSearchResultClick(item.id)
                                    },
                                )
                            }
                        }
                    }
                }
            }
            // The divider and its section exist only when there are hidden results.
            if (!searchHiddenResults.isEmpty()) {
                item {
                    AppDivider(
                        modifier =  Modifier.clickable {
                            // Each click flips the section; the top icon shows while it is
                            // collapsed and the bottom icon shows while it is expanded.
                            expanded.value = !expanded.value
                        },
                        showTopIcon = !expanded.value,
                        showBottomIcon = expanded.value,
                        iconRes = R.drawable.hide
                    )
                }
                // Hidden rows are emitted only while the section is expanded.
                if (expanded.value) {
                    // Keys combine id and isHidden, so hiding or unhiding an item gives it a new
                    // key. Lazy list keys must be unique, so two entries with the same id and
                    // hidden state would collide.
                    items(
                        count = searchHiddenResults.size,
                        key = { index ->
                            searchHiddenResults[index].id + searchHiddenResults[index].isHidden
                        },
                        contentType = { null }
                    ) { idx ->
                        val item = searchHiddenResults[idx]
                        // Hidden rows always get index 0, have reveal disabled, and skip strip
                        // clipping.
                        SearchLexemeListItem(
                            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                            index = 0,
                            isRevealEnabled = false,
                            lexeme = item,
                            onHideClick = {
                                onHideClick(item)
                            },
                            onUnhideClick = {
                                onUnhideClick(item)
                            },
                            onAddToVocabularyClick = {
                                onAddToVocabularyClick(item)
                            },
                            onLexemeClick = {
                                onSearchResultClick(item.id)
                            },
                        )
                    }
                }
            }
        }
    }
}
