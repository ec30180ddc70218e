/*
 * Draws the bottom bar of the settings screen: a back button that calls onBackClick, followed by a
 * fixed caption in the secondary text colour.
 */
package settings.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.presentation.common.AppButtonBack
import app.presentation.common.AppPanelBottom
import app.theme.AppTheme

@Composable
fun SettingsBottomPanel(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AppPanelBottom(
        modifier = modifier
    ) {
        AppButtonBack(onClick = onBackClick)

        // The text is a literal rather than a string resource, so changing it means editing this
        // line. The 4 dp start padding spaces it away from the back button.
        Text(
            text = "1.30.0",
            style = AppTheme.typography.caption.regular,
            color = AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}
