package app.player.composable

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import lexeme.example.PlayerTrackVO

@Composable
fun PlayerTrackPager(
    tracks: List<PlayerTrackVO>,
    playingIndex: Int,
    showTranslations: Boolean,
    onPlayTrackClick: (mediaId: String) -> Unit,
    onLexemeClick: (id: String) -> Unit,
    onShowTranslationsClick: () -> Unit,
    onHideTranslationsClick: () -> Unit,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier
) {
    // An empty list would make every modulo below divide by zero; -1 means no track is playing.
    if (tracks.isEmpty() || playingIndex == -1) {
        return
    }

    // Note the pager state current page is ever increasing
    // It doesn't have the same index. To get the index use pagerState.currentPage % tracks.size
    val pagerState = rememberPagerState(
        initialPage = maxOf(playingIndex, 0),
        initialPageOffsetFraction = 0f,
        pageCount = PagerDurationProvider
    )

    // Independently animate to the currentPlayIndex
    // The user may have scrolled and the current page/index won't match the current play index
    LaunchedEffect(playingIndex) {
        // Maps the absolute page to a track index: with 3 tracks, page 7 is index 1.
        val pagerIndex = pagerState.currentPage % tracks.size

        if (pagerIndex != playingIndex) {
            try {
                // One page forward keeps the loop moving forward instead of scrolling back across
                // every track: with 3 tracks, page 5 goes to page 6.
                if (pagerIndex == (tracks.size - 1) && playingIndex == 0) {
                    // Special case when scrolling on the last page to go to the first page
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                } else {
                    // This is general case
                    pagerState.animateScrollToPage(pagerState.currentPage + (playingIndex - pagerIndex))
                }
            } catch (ex: Exception) {
                // Cancellation exception
            }
        }
    }

    // Play content
    LaunchedEffect(pagerState.isScrollInProgress) {
        // If the user starts to scroll wait until the scroll has stopped
        // then only play the track if their current index is different from the current play index
        if (pagerState.isScrollInProgress == false) {
            val currentPagerIndex = pagerState.currentPage % tracks.size
            // Skips the settle after the scroll above, which lands on playingIndex, so the same
            // track isn't requested again.
            if (currentPagerIndex != playingIndex) {
                tracks.getOrNull(currentPagerIndex)?.let {
                    onPlayTrackClick(it.mediaId)
                }
            }
        }
    }

    HorizontalPager(pagerState, modifier = modifier) { pageIndex ->
        if (tracks.isNotEmpty()) {
            // Page 0 is track 0, so scrolling backwards stops at the first track.
            val index = pageIndex % tracks.size
            val track = tracks[index]

            PlayerTrackPagerItem(
                track = track,
                isExpanded = showTranslations,
                onShowTranslationsClick = onShowTranslationsClick,
                onHideTranslationsClick = onHideTranslationsClick,
                isSelected = isHighlighted,
                onLexemeClick = { onLexemeClick(tracks[index].lexemeId) },
            )
        }
    }
}
