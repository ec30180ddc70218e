/*
 * Holds two composable lambdas as properties of an object, so each is created once and shared by
 * every caller. muteDialogContentLambda draws the body of the mute dialog: a tinted mute icon
 * above a centered message that can wrap, inset by the dialog's content padding.
 * previewContentLambda shows PlayerMuteDialog already open with a dismiss handler that does
 * nothing.
 */
package app.player.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppDialog
import app.presentation.common.AppTextTitleSmall
import app.theme.AppTheme

object PlayerMuteDialogSingletons {

    /**
     * The column fills the width and centers its children, so the icon and the message stack on
     * one center line.
     */
    val muteDialogContentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDialog.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 12 dp bottom padding keeps the icon apart from the message, and the tint comes
            // from the theme's primary icon color.
            Icon(
                painter = painterResource(id = R.drawable.mute),
                contentDescription = "",
                modifier = Modifier.padding(bottom = 12.dp),
                tint = AppTheme.instance.colors.iconColors.primary
            )
            // singleLine = false lets the message wrap, and fillMaxWidth gives TextAlign.Center
            // the full width to center in.
            AppTextTitleSmall(
                stringResource(id = R.string.screen_player_mute_message),
                textAlign = TextAlign.Center,
                singleLine = false,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * The ColumnScope receiver fits this lambda to column-scoped content slots, and isShown = true
     * keeps the dialog open.
     */
    val previewContentLambda: @Composable ColumnScope.() -> Unit = {
        PlayerMuteDialog(isShown = true, onDismissClick = { })
    }

}
