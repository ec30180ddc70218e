/*
 * Renders one lexeme collection as a card: a themed background and shimmer in the medium shape, a
 * title, a secondary-coloured description and, for collections that are not recommended, a
 * progress bar. The isLoading flag only turns the shimmer on or off, so the title and description
 * are drawn whether or not it is set. The title and description strings come from the getTitleText
 * and getDescriptionText extensions on the collection.
 */
package search.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.lexeme.LexemeCollectionVO
import app.presentation.common.AppProgressBar
import app.presentation.common.withShimmerEffect
import app.theme.AppTheme
import io.avt.presentation.search.getDescriptionText
import io.avt.presentation.search.getTitleText

@Suppress("DEPRECATION")
@Composable
fun SearchCollectionListItem(
    vo: LexemeCollectionVO,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // Background and shimmer come before the padding, so they fill the whole card; the padding is
    // applied last and only insets the content.
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.surface.main, shape = AppTheme.shapes.medium)
            .withShimmerEffect(enabled = isLoading, sweepMillis = 1000, shape = AppTheme.shapes.medium)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(AppTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val titleText = vo.getTitleText()
        Text(
            text = titleText,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.title.medium(),
        )
        val descriptionText = vo.getDescriptionText()
        Text(
            modifier = Modifier
                .padding(top = 12.dp),
            text = descriptionText,
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body.regular,
        )
        // Recommended collections get no progress bar. A collection with isRecommended false, 5
        // lexemes in progress and 10 in total gets a bar with progress 5 and max 10.
        if (!vo.isRecommended) {
            AppProgressBar(
                modifier = Modifier
                    .padding(top = 12.dp),
                progress = vo.inProgressLexemeCount,
                max = vo.totalLexemeCount,
            )
        }
    }
}
