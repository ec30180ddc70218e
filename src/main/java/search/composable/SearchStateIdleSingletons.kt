/*
 * Holds three composable lambdas as fields: lazy-item ones for the collection headline and the 60
 * dp bottom gap, plus the BoxScope idle preview.
 */
package search.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object SearchStateIdleSingletons {
  val lambda1: @Composable (scope: LazyItemScope) -> Unit = SearchStateIdleCollectionHeadline
  val lambda2: @Composable (scope: LazyItemScope) -> Unit = SearchStateIdleBottomGap
  val lambda3: @Composable (scope: BoxScope) -> Unit = SearchStateIdlePreviewContent
}
