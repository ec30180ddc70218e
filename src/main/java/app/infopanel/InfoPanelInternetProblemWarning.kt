/*
 * Draws a warning about internet connection problems as a column of two start-aligned, full-width
 * texts, a large title over a smaller explanation, on a slightly translucent surface-colored
 * background. The caller's modifier is chained after the background, so its size and padding come
 * from the caller.
 */
package app.infopanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.zalnetor.avt.R
import app.presentation.common.AppTextTitleLarge
import app.presentation.common.AppTextTitleSmall
import app.theme.AppTheme

/**
 * Предупреждение о проблемах с подключением к Интернету.
 * Отображается на главном экране.
 * */
@Composable
fun InfoPanelInternetProblemWarning(modifier: Modifier) {
    // Because background comes before then(modifier), any padding the caller adds still sits
    // inside the colored area, and the 0.9 alpha lets what lies behind show faintly.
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
        // Both texts fill the full width, so start alignment pins them to the same edge whatever
        // their length.
        AppTextTitleLarge(
            text = stringResource(R.string.screen_player_internet_warning_title),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
        )
        AppTextTitleSmall(
            text = stringResource(R.string.screen_player_internet_warning_text),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}
