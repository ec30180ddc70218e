/*
 * Lazy-list item composable whose whole content is one LexemeCollectionHeadline call.
 */
package search.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val SearchStateIdleCollectionHeadline: @Composable (LazyItemScope) -> Unit = { p1 ->
    LexemeCollectionHeadline()
}
