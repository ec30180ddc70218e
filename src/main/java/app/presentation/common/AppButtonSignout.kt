/*
 * Composable sign-out text button that disables itself and shows a circular progress indicator
 * while signingOut is true, forwarding clicks to onClick only when signingOut is false.
 */
package app.presentation.common

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import unnamed.AppTextButton

@Composable
fun AppButtonLogout(
    signingOut: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val errorText = stringResource(R.string.button_sign_out_text)
    AppTextButton(
        text = errorText,
        onClick = {
            if (!signingOut) {
                // Clicks are also dropped here while signingOut is true, on top of enabled being
                // forced false in that state.
                onClick()
            }
        },
        enabled = enabled && !signingOut,
        modifier = modifier,
        // Progress indicator shown while sign-out is in progress
        icon = if (signingOut) {
            { CircularProgressIndicator() }
        } else null,
    )
}
