package search.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object SearchBarPreviewLambda3 : @Composable (scope: BoxScope) -> Unit {
  @Composable
  override fun invoke(p1: BoxScope) {
    // Short query gives the baseline rendering.
    searchTopPanelSearchBar(
        searchQuery = "search query",
        onQueryChange = OnQueryChangeShort,
        onLeadingIconClick = OnLeadingIconClickShort,
        onTrailingIconClick = OnTrailingIconClickShort,
    )
    // Long query shows how the bar lays out text that may exceed its width.
    searchTopPanelSearchBar(
        searchQuery = "search query long long long long long",
        onQueryChange = OnQueryChangeLong,
        onLeadingIconClick = OnLeadingIconClickLong,
        onTrailingIconClick = OnTrailingIconClickLong,
    )
    // Empty query shows the bar with no text entered.
    searchTopPanelSearchBar(
        searchQuery = "",
        onQueryChange = OnQueryChangeEmpty,
        onLeadingIconClick = OnLeadingIconClickEmpty,
        onTrailingIconClick = OnTrailingIconClickEmpty,
    )
  }
}
