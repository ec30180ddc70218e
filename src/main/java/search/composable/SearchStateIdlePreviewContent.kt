/*
 * BoxScope composable that renders SearchStateIdle with sampleRecommendedState() data, EmptyAction
 * for closing the hint, and an empty lambda for collection clicks.
 */
package search.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal val SearchStateIdlePreviewContent: @Composable (BoxScope) -> Unit = { p1 ->
    SearchStateIdle(
        vo = sampleRecommendedState(),
        onHintCloseClick = EmptyAction,
        onLexemeCollectionClick = {},
    )
}
