/*
 * Shows one track's example as a card. With no translation text, only the front is drawn, without
 * the example text and with no flipping. Otherwise a flip card has the example on the front, shown
 * only when showHint is true, and the example translation with the lexeme translations on the
 * back. The caller owns the side: the card reports flips and follows the flipped argument.
 */
package app.player.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.presentation.common.AppFlipCard
import lexeme.example.PlayerTrackVO

@Composable fun PlayerTrackPagerItemCard(
    track: PlayerTrackVO,
    flipped: Boolean,
    onShowTranslationsClick: () -> Unit,
    onHideTranslationsClick: () -> Unit,
    showHint: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    // With an empty translation the back would have nothing to show, so the card stays a plain
    // front.
    if (track.exampleTranslationText.isEmpty()) {
        PlayerTrackPagerItemFront(
            exampleText = track.exampleText,
            showExampleText = false,
            modifier = modifier,
        )
    } else {
        // onFlip is remembered on flipped and both callbacks, and it calls hide when flipped, show
        // otherwise. animate takes enabled, which defaults to false.
        AppFlipCard(
            modifier = modifier,
            onFlip = remember(flipped, onHideTranslationsClick, onShowTranslationsClick) {
                { if (flipped) onHideTranslationsClick() else onShowTranslationsClick() }
            },
            flipped = flipped,
            frontSide = {
                PlayerTrackPagerItemFront(
                    modifier = it,
                    exampleText = track.exampleText,
                    showExampleText = showHint,
                )
            },
            backSide = {
                PlayerTrackPagerItemBack(
                    modifier = it,
                    exampleTranslationText = track.exampleTranslationText,
                    lexemeTranslations = track.translations
                )
            },
            animate = enabled
        )
    }
}
