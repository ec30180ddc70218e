package app.player.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.presentation.common.AppFlipCard
import lexeme.example.ExampleTrack

@Composable fun PlayerTrackPagerItemCard(
    track: ExampleTrack,
    flipped: Boolean,
    onShowTranslationsClick: () -> Unit,
    onHideTranslationsClick: () -> Unit,
    showHint: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    // With no translation text there is no back face, so only the plain front is shown and the
    // hint is forced off.
    if (track.exampleTranslationText.isEmpty()) {
        PlayerTrackPagerItemFront(
            text = track.exampleText,
            showHint = false,
            modifier = modifier,
        )
    } else {
        AppFlipCard(
            modifier = modifier,
            onClick = remember(flipped, onHideTranslationsClick, onShowTranslationsClick) {
                { if (flipped) onHideTranslationsClick() else onShowTranslationsClick() }
            },
            flipped = flipped,
            front = {
                PlayerTrackPagerItemFront(
                    modifier = it,
                    text = track.exampleText,
                    showHint = showHint,
                )
            },
            back = {
                PlayerTrackPagerItemBack(
                    modifier = it,
                    text = track.exampleTranslationText,
                    translations = track.translations
                )
            },
            enabled = enabled
        )
    }
}
