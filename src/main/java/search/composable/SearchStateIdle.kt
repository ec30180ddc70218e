/*
 * Renders the idle search screen: a spacer, then a lazy list with a dismissible paste hint, an
 * optional collections headline, one clickable row per lexeme collection and an empty trailing
 * item. SearchStateIdle takes all content from SearchState.IdleState and reports hint dismissal
 * and collection taps through callbacks instead of changing state itself. Hint builds an annotated
 * string with an inline icon slot that AppHintAnnotated fills.
 */
package search.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import app.zalnetor.avt.R
import app.lexeme3.LexemeCollectionId
import app.presentation.common.AppHintAnnotated
import app.presentation.common.createAppInlineTextContent
import app.theme.AppTheme
import io.avt.presentation.search.SearchState

@Composable
private fun Hint(
    showHint: Boolean,
    onCloseClick: () -> Unit,
) {
    val hintText =
        buildAnnotatedString {
            append(stringResource(R.string.screen_search_empty_state_message_1))
            // The id "icon_paste" must match the inlineContent map key below, or no icon fills the
            // slot; the paste description string is the slot's alternate text.
            appendInlineContent(
                "icon_paste",
                stringResource(R.string.screen_search_button_paste_description),
            )
            append(stringResource(R.string.screen_search_empty_state_message_2))
        }

    val pasteIcon = R.drawable.paste

    // The hint is always composed, with showHint passed on as isVisible; its end padding (medium
    // minus small spacing) matches the collection rows.
    AppHintAnnotated(
        text = hintText,
        inlineContent = mapOf("icon_paste" to createAppInlineTextContent(pasteIcon, size = 1.5.em)),
        isVisible = showHint,
        onCloseClick = onCloseClick,
        modifier =
            Modifier
                .padding(
                    end = AppTheme.spacing.medium - AppTheme.spacing.small,
                    bottom = AppTheme.spacing.medium,
                ),
    )
}

/**
 * Centered title above the collection rows, with half the medium spacing beneath it.
 */
@Composable
internal fun LexemeCollectionHeadline() {
    Text(
        text = stringResource(R.string.screen_search_lexemecollection_title),
        style = AppTheme.typography.headline.medium,
        textAlign = TextAlign.Center,
        modifier =
            Modifier
                .padding(bottom = AppTheme.spacing.medium / 2),
    )
}

@Composable
fun SearchStateIdle(
    vo: SearchState.IdleState,
    onHintCloseClick: () -> Unit,
    onLexemeCollectionClick: (LexemeCollectionId) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This spacer is emitted outside the LazyColumn, so it sits in the caller's layout before the
    // list and does not scroll with it.
    Spacer(
        modifier = Modifier.height(AppTheme.spacing.medium),
    )

    LazyColumn(
        modifier = modifier,
    ) {
        item {
            Hint(vo.isHintVisible, onHintCloseClick)
        }

        // The headline is only shown when there is more than one collection
        if (vo.lexemeCollections.size > 1) {
            item {
                LexemeCollectionHeadline()
            }
        }

        // The shimmer flag is shared by every row, and a tap reports only that row's collection
        // id.
        items(
            items = vo.lexemeCollections,
        ) { lc ->
            SearchCollectionListItem(
                lc,
                vo.isLexemeCollectionShimmerVisible,
                modifier =
                    Modifier
                        .padding(
                            end = AppTheme.spacing.medium - AppTheme.spacing.small,
                            bottom = AppTheme.spacing.medium / 2,
                        ).clickable {
                            onLexemeCollectionClick(lc.id)
                        },
            )
        }

        // Vertical padding applies hintHeight above and below, so this empty item is 100dp tall (2
        // × 50dp), leaving blank space at the end of the list.
        item {
            Spacer(Modifier.padding(vertical = SearchDimens.hintHeight))
        }
    }
}
