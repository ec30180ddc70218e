/*
 * Keeps composable lambdas as vals of an object, so each is created once and shared by reference.
 * One is the settings icon used by the logged-out warning. The other two are previews, where the
 * screen preview wraps the warning preview in BackgroundForTests.
 */
package app.infopanel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.BackgroundForTests

object InfoPanelLoggedOutWarningSingletons {
    val settingsIconLambda: @Composable (ColorFilter) -> Unit = { colorFilter ->
        Image(
            modifier = Modifier,
            painter = painterResource(R.drawable.settings),
            contentDescription = "",
            colorFilter = colorFilter
        )
    }

    /**
     * The preview gives a click handler that does nothing and pads the panel 16 dp on the start,
     * top and end sides and 8 dp at the bottom.
     */
    val previewWarningLambda: @Composable () -> Unit = {
        InfoPanelLoggedOutWarning(
            onSettingsClick = { },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
        )
    }

    val previewScreenLambda: @Composable BoxScope.() -> Unit = {
        BackgroundForTests(
            content = previewWarningLambda
        )
    }

}
