/*
 * Builds the empty-list placeholders for the vocabulary pages. Each public function passes its own
 * icon and string resource to EmptyPage, which stacks a 48dp icon over centered text, both in the
 * translation color, starting 60dp from the top.
 */
package app.vocabulary.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.zalnetor.avt.R

/**
 * The All page with no lexemes.
 */
@Composable
fun VocabularyEmptyPlaceholder(modifier: Modifier = Modifier) =
    EmptyPage(R.drawable.vocab_24, R.string.screen_vocabulary_all_empty, modifier)

/**
 * The Favorites page with no favorites.
 */
@Composable
fun FavoritesEmptyPlaceholder(modifier: Modifier = Modifier) =
    EmptyPage(R.drawable.star_stroked_24, R.string.screen_vocabulary_favorites_empty, modifier)

/**
 * The daily (SolsaLin) page with no lexemes for today.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) =
    EmptyPage(R.drawable.timer, R.string.screen_vocabulary_daily_empty, modifier)

/**
 * The Hidden page with no hidden lexemes.
 */
@Composable
fun lexemeListEmptyState(modifier: Modifier = Modifier) =
    EmptyPage(R.drawable.hide, R.string.screen_vocabulary_hidden_empty, modifier)

/**
 * Shared body of all four placeholders. The icon and text ids must be drawable and string
 * resources, as the annotations mark.
 */
@Composable
private fun EmptyPage(@DrawableRes icon: Int, @StringRes text: Int, modifier: Modifier) {
    // The caller's modifier comes first, so the padding added here sits inside any size or padding
    // the caller sets.
    Column(
        modifier = modifier.padding(top = 60.dp, start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // text below it.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = AppTheme.colors.translation,
            modifier = Modifier.size(48.dp),
        )
        // TextAlign.Center centers lines within the text's own width, while the column's
        // CenterHorizontally centers the whole block, so multi-line messages stay centered.
        Text(
            text = stringResource(text),
            modifier = Modifier.padding(top = 16.dp),
            color = AppTheme.colors.translation,
            style = AppTheme.typography.translation,
            textAlign = TextAlign.Center,
        )
    }
}
