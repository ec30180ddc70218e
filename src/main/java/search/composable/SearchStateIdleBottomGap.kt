/*
 * Lazy-list item composable that fills its slot with one AppColumnEmptyItem that is 60 dp tall.
 */
package search.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.presentation.common.AppColumnEmptyItem

internal val SearchStateIdleBottomGap: @Composable (LazyItemScope) -> Unit = { p1 ->
    AppColumnEmptyItem(height = 60.dp)
}
