package app.player.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.AppDialog

@Composable
fun PlayerMuteDialog(
    isShown: Boolean,
    onDismissClick: () -> Unit,
) {
    // Positional arguments: dismiss callback follows the null title; the button gets no click
    // handler.
    AppDialog(isShown, title = null,
        onDismissClick, onButtonClick = null,
        stringResource(R.string.screen_player_mute_button),
        content = { CircleCheckMarkIcon() }
    )
}
