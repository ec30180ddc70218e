/*
 * Object that holds the clear and paste icon composables and the BoxScope search bar preview as
 * fields.
 */
package search.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object SearchTopPanelSearchBarSingletons {
  val lambda1: @Composable () -> Unit = SearchBarClearIcon
  val lambda2: @Composable () -> Unit = SearchBarPasteIcon
  val lambda3: @Composable (scope: BoxScope) -> Unit = SearchBarPreviewContent
}
