/*
 * Composable lambda taking a BoxScope that calls SearchTopPanelSearchBar three times with fixed
 * data: a short query, a long query and an empty one. Each call gets its own matching do-nothing
 * callbacks for query change, clear and paste.
 */
package search.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal val SearchBarPreviewContent: @Composable (BoxScope) -> Unit = { p1 ->
    SearchTopPanelSearchBar(
        searchQuery = "search query",
        onSearchQueryChange = OnQueryChangeShort,
        onClearClick = OnLeadingIconClickShort,
        onPasteClick = OnTrailingIconClickShort,
    )
    SearchTopPanelSearchBar(
        searchQuery = "search query long long long long long",
        onSearchQueryChange = OnQueryChangeLong,
        onClearClick = OnLeadingIconClickLong,
        onPasteClick = OnTrailingIconClickLong,
    )
    SearchTopPanelSearchBar(
        searchQuery = "",
        onSearchQueryChange = OnQueryChangeEmpty,
        onClearClick = OnLeadingIconClickEmpty,
        onPasteClick = OnTrailingIconClickEmpty,
    )
}
