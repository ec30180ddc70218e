/*
 * Draws one row of a hidden-lexeme list: a weighted column with the lemma and, when present, its
 * translation, followed by an icon button that calls onUnhideClick. The row's vertical padding and
 * the second text line both depend on the same translation check. The loading flag on the view
 * object decides two things: the placeholder styling passed to both texts, and whether the button
 * is drawn at all.
 */
package app.vocabulary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.lexeme.ui.withLexemePlaceholder
import app.presentation.common.AppIconButton
import app.textutil.isNotNullOrEmpty
import app.theme.AppTheme
import io.avt.presentation.vocabulary.HiddenLexemeListVO

@Composable
fun VocabularyPageHiddenLexemeListItem(
    vo: HiddenLexemeListVO.LexemeVO,
    onUnhideClick: () -> Unit,
    modifier: Modifier = Modifier
) = run {
    // Computed once so the padding choice and the translation line always agree. For example, a
    // translation that fails this check gives 0.dp vertical padding and a single-line row.
    val hasTranslation = vo.translation.isNotNullOrEmpty()
    Row(
        modifier = modifier
            .padding(vertical = if (hasTranslation) 10.dp else 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = vo.lemma,
                modifier = Modifier.withLexemePlaceholder(vo.isLoading, AppTheme.colors.lemma),
                style = AppTheme.typography.lemma
            )
            // This is the same condition that picked 10.dp padding above, so a padded row always
            // shows its second line.
            if (hasTranslation) {
                Text(
                    text = vo.translation ?: "",
                    modifier = Modifier
                        .padding(start = 1.dp, top = 4.dp)
                        .withLexemePlaceholder(vo.isLoading, AppTheme.colors.translation),
                    color = AppTheme.colors.translation,
                    style = AppTheme.typography.translation
                )
            }
        }
        // While loading, the button is left out entirely rather than disabled, so a row whose data
        // is not ready offers no unhide action.
        if (!vo.isLoading) {
            AppIconButton(
                onClick = onUnhideClick,
                icon = R.drawable.unhide,
                description = stringResource(R.string.screen_hiddenlexemelist_button_unhide_description)
            )
        }
    }
}
