package app.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R

/**
 * Favorites button; its star icon is filled while the word is a favorite.
 */
@Composable
fun AppButtonFavorite(
    isFavorite: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    AppButton(
        text = stringResource(R.string.screen_vocabulary_label_favorites),
        enabled = enabled,
        onClick = onClick,
        icon = { AppIconFavorite(isFavorite) }
    )
}
