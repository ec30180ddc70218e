/*
 * Draws the logged-out warning with the same translucent panel, title and body text as the
 * internet warning, and adds a row holding one settings button. The button's click goes straight
 * to onSettingsClick, so the caller decides where it leads. The button icon is the shared lambda
 * from InfoPanelLoggedOutWarningSingletons, not one built here. The modifier has no default, so
 * every caller must pass one that sets the panel's size and padding.
 */
package app.infopanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import unnamed.AppTextButton
import app.presentation.common.AppTextTitleLarge
import app.presentation.common.AppTextTitleSmall
import app.theme.AppTheme

/**
 * Предупреждение о том, что нет текущей авторизации пользователя.
 * */
@Composable
fun InfoPanelLoggedOutWarning(
    onSettingsClick: () -> Unit,
    modifier: Modifier,
) {
    // The background is applied before the caller's modifier, so padding passed in lands inside
    // the colored area.
    Column(
        modifier = Modifier
            .background(
                AppTheme.instance.colors.surface.main.copy(
                    alpha = 0.9f
                )
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top
    ) {
        AppTextTitleLarge(
            text = stringResource(R.string.screen_player_logged_out_warning_title),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
        )
        AppTextTitleSmall(
            text = stringResource(R.string.screen_player_logged_out_warning_text),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
        )
        // The row takes the full width, and Arrangement.End pushes the single button to the end
        // edge, while wrapContentHeight keeps the row only as tall as the button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.End,
        ) {
            // The icon lambda is a val of an object, so the same reference is passed on every
            // recomposition; it takes a ColorFilter and tints the settings drawable with it.
            AppTextButton(
                text = stringResource(R.string.screen_player_logged_out_warning_button_text),
                onClick = onSettingsClick,
                modifier = Modifier
                    .padding(horizontal = 4.dp),
                icon = InfoPanelLoggedOutWarningSingletons.settingsIconLambda
            )
        }
    }
}
