package app.vocabulary.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.zalnetor.avt.R
import app.presentation.common.AppDivider

// List item showing the playlist reload icon.
internal val favoritesPlaylistReloadItem: @Composable LazyItemScope.() -> Unit = {
	AppDivider(iconRes = R.drawable.playlist_reload)
}
