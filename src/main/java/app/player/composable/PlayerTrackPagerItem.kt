/*
 * Lays out one page of the player track pager: a card for the track that fills the free height,
 * and below it the track's lemma with a small link icon that reports taps. The expansion,
 * selection and playback flags come from the caller and reach the card as its flip state, hint
 * visibility and enabled state. The composable keeps no state of its own, so the caller must pass
 * new flag values to change what is shown. Both translation callbacks go straight to the card,
 * while the lexeme callback is wired to the lemma row.
 */
package app.player.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.theme.AppTheme
import lexeme.example.PlayerTrackVO

/**
 * isPlaying defaults to false, which leaves the card disabled unless the caller says playback is
 * running.
 */
@Composable
fun PlayerTrackPagerItem(
    track: PlayerTrackVO,
    isExpanded: Boolean,
    onShowTranslationsClick: () -> Unit,
    onHideTranslationsClick: () -> Unit,
    onLexemeClick: () -> Unit,
    isSelected: Boolean,
    isPlaying: Boolean = false,
) {
    // The outer column has 25 dp side padding and stacks its children from the bottom, so the
    // lemma row sits at the base and the card takes the space above it.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 25.dp, end = 25.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column all the height left after the lemma row is measured; the
        // card's own weight(1f) then fills that column.
        Column(
            modifier = Modifier.fillMaxSize().weight(1f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            PlayerTrackPagerItemCard(
                track = track,
                flipped = isExpanded,
                onShowTranslationsClick = onShowTranslationsClick,
                onHideTranslationsClick = onHideTranslationsClick,
                showHint = isSelected,
                modifier = Modifier.wrapContentHeight().fillMaxWidth().weight(1f),
                enabled = isPlaying,
            )
        }

        // Takes only the height of its content, with 16 dp between the card and the lemma.
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LexemeLemma(onLexemeClick, track)
        }
    }
}

@Composable
private fun LexemeLemma(
    onLexemeClick: () -> Unit,
    track: PlayerTrackVO,
) {
    // The whole full-width row is clickable, so taps on the icon or the empty space right of the
    // text also trigger onLexemeClick.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable { onLexemeClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Uppercases only the first character, e.g. "run up" becomes "Run up"; an empty lemma
        // stays empty.
        Text(
            text = track.lemma.replaceFirstChar { it.uppercase() },
            modifier = Modifier,
            color = AppTheme.colors.primary,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.bodyLarge,
        )

        // The 10 dp icon sits 8 dp after the text and is moved 2 dp down from the row's vertical
        // centre.
        Icon(
            painter = painterResource(R.drawable.link),
            contentDescription = "",
            modifier =
                Modifier
                    .padding(start = 8.dp)
                    .offset(y = 2.dp)
                    .size(10.dp),
            tint = AppTheme.colors.primary,
        )
    }
}
