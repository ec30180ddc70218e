/*
 * Shows the player's mute dialog by forwarding the visibility flag and dismiss callback to
 * AppDialog, along with the mute button string and a shared content lambda from
 * PlayerMuteDialogSingletons.
 */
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
    // No confirm button: the one button is the dismiss button.
    AppDialog(isShown, onConfirmClick = null,
        onDismissClick, confirmText = null,
        stringResource(R.string.screen_player_mute_button),
        content = PlayerMuteDialogSingletons.muteDialogContentLambda
    )
}
