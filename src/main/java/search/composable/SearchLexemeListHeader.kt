/*
 * Draws the header above a group of search results: a badge with the text from
 * header.level.getCefrLevel() resting on a thin divider. The column is at least
 * SearchLexemeListDefaults.headerMinHeight tall, so every header has the same minimum height
 * whatever its badge holds.
 */
package search.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.lexeme.LexemeGroupSource
import app.presentation.common.AppBadge
import app.theme.AppTheme

@Suppress("DEPRECATION")
@Composable
fun SearchLexemeListHeader(
    header: LexemeGroupSource,
    modifier: Modifier = Modifier,
) {
    val localContext = LocalContext.current
    // With a minimum height and bottom arrangement, a badge and divider shorter than
    // headerMinHeight are pushed to the bottom edge, and taller content grows the column.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = SearchLexemeListDefaults.headerMinHeight)
            .fillMaxWidth()
            .padding(vertical = 0.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        AppBadge(text = header.level.getCefrLevel(), modifier = Modifier.padding(bottom = 10.dp))
        val horizontalDividerModifier = Modifier
        Divider(
            modifier = horizontalDividerModifier,
            color = AppTheme.colors.divider,
            thickness = 0.3.dp,
        )
    }
}

/**
 * headerMinHeight is defined as SearchDimens.hintHeight, so a change to the hint height also
 * changes the minimum header height.
 */
object SearchLexemeListDefaults {
    /**
     * The height of the strip that SearchStateResult clips under a sticky header.
     */
    val headerMinHeight: Dp = SearchDimens.hintHeight
}
