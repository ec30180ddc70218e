package search.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal object SearchStateIdlePreviewLambda3 : @Composable (BoxScope) -> Unit {
  @Composable
  override fun invoke(p1: BoxScope) {
    // Renders the idle state with sample data and no-op callbacks, so interaction does nothing.
    SearchStateIdle(
        vo = sampleRecommendedState(),
        onHintCloseClick = EmptyAction,
        onLexemeCollectionClick = {},
    )
  }
}
