/*
 * Defines hide and unhide icons as composable lambdas, each resolving its drawable, content
 * description and theme icon tint when composed. It also defines a preview column of four
 * SearchLexemeListItem calls. Each sample starts from sampleLexeme() and overrides fields through
 * copy, so every field not listed keeps the sample's value. Across the four samples the preview
 * varies the matched token, vocabulary membership, whether a translation exists, hidden state,
 * reveal enablement and text length.
 */
package search.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.theme.AppTheme
import app.theme.iconTint

/**
 * The unhide and hide icons differ only in drawable and content description. Both take their tint
 * from the same theme call.
 */
val SearchLexemeListItemUnhideIcon: @Composable () -> Unit = {

    Icon(
        painter = painterResource(R.drawable.unhide),
        contentDescription = stringResource(R.string.screen_search_button_unhide_description),
        tint = AppTheme.colors.iconTint(),
    )
}

val SearchLexemeListItemHideIcon: @Composable () -> Unit = {

    Icon(
        painter = painterResource(R.drawable.hide),
        contentDescription = stringResource(R.string.screen_search_button_hide_description),
        tint = AppTheme.colors.iconTint(),
    )
}

/**
 * The items stack top to bottom with start alignment. Their index arguments run from 0 to 3 in the
 * same order as their positions.
 */
val SearchLexemeListItemPreview: @Composable ColumnScope.() -> Unit = {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The only item with isRevealEnabled set, and its matchedToken contains the query
        // "labra".
        SearchLexemeListItem(
            lexeme = sampleLexeme().copy(
                lemma = "Hello",
                matchedToken = "labra cadabra",
                query = "labra",
                isInVocabulary = true,
                translation = "translation1",
                isHidden = false,
            ),
            index = 0,
            isRevealEnabled = true,
            onLexemeClick = {},
            onAddToVocabularyClick = {},
            onUnhideClick = {},
            onHideClick = {}
        )

        // Differs from the first sample only in having a null matchedToken and reveal disabled.
        // The query "labra" is still set although there is no token to match it.
        SearchLexemeListItem(
            lexeme = sampleLexeme().copy(
                lemma = "Hello",
                matchedToken = null,
                query = "labra",
                isInVocabulary = true,
                translation = "translation1",
                isHidden = false,
            ),
            index = 1,
            isRevealEnabled = false,
            onLexemeClick = {},
            onAddToVocabularyClick = {},
            onUnhideClick = {},
            onHideClick = {}
        )

        // Same as the previous sample except that the lexeme is not in the vocabulary and its
        // translation is null.
        SearchLexemeListItem(
            lexeme = sampleLexeme().copy(
                lemma = "Hello",
                matchedToken = null,
                query = "labra",
                isInVocabulary = false,
                translation = null,
                isHidden = false,
            ),
            index = 2,
            isRevealEnabled = false,
            onLexemeClick = {},
            onAddToVocabularyClick = {},
            onUnhideClick = {},
            onHideClick = {}
        )

        // The lemma and matchedToken are far longer than in the other samples, and the token
        // repeats the query several times and ends with a space. This is the only sample with
        // isHidden set to true.
        SearchLexemeListItem(
            lexeme = sampleLexeme().copy(
                lemma = "Test test test test test test test test test test test test test test test",
                matchedToken = "labra cadabra labra cadabra labra cadabra labra cadabra labra cadabra labra cadabra ",
                query = "labra",
                isInVocabulary = false,
                translation = "translation1",
                isHidden = true,
            ),
            index = 3,
            isRevealEnabled = false,
            onLexemeClick = {},
            onAddToVocabularyClick = {},
            onUnhideClick = {},
            onHideClick = {}
        )
    }


}
