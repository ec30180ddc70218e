/*
 * Shows the add-word action as an AppButton with a localized label and a plus icon. The icon
 * lambda receives the color filter that AppButton supplies, so AppButton controls the icon's tint.
 */
package app.lexeme.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.AppButton
import app.presentation.common.BackgroundForTests

@Composable
fun AppButtonAddWord(
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    AppButton(
        text = stringResource(R.string.button_add_word_text),
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        icon = { colorFilter ->
            Image(
                painter = painterResource(R.drawable.plus),
                contentDescription = stringResource(R.string.button_add_word_description),
                colorFilter = colorFilter,
            )
        }
    )
}

/**
 * Draws the button over BackgroundForTests with a no-op click and the default enabled state.
 */
@Composable
private fun AppButtonAddWordPreview() {
    BackgroundForTests {
        AppButtonAddWord(onClick = {})
    }
}
