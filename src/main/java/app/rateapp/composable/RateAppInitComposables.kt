/*
 * Supplies composable lambdas for the first rate-app prompt: two icon lambdas that draw a fixed
 * drawable tinted by a caller-supplied ColorFilter, and preview content that renders RateAppInit
 * with two empty lambdas inside a padded, translucent column. previewScreen wraps previewContent
 * in BackgroundForTests, so a preview needs only previewScreen.
 */
package app.rateapp.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.BackgroundForTests
import app.theme.AppTheme

internal object RateAppInitComposables {
    /**
     * The tint comes wholly from the caller's ColorFilter, so the same drawable can be shown in
     * selected and unselected colours.
     */
    val likeIcon: @Composable (ColorFilter) -> Unit = { colorFilter ->
        Image(
            painter = painterResource(R.drawable.rate_like),
            contentDescription = "",
            colorFilter = colorFilter
        )
    }
    val dislikeIcon: @Composable (ColorFilter) -> Unit = { colorFilter ->
        Image(
            painter = painterResource(R.drawable.rate_dislike),
            contentDescription = "",
            colorFilter = colorFilter
        )
    }
    /**
     * The theme's primary background at 0.8 alpha lets BackgroundForTests show through; the bottom
     * padding is 8dp against 16dp on the other sides.
     */
    val previewContent: @Composable () -> Unit = {
        Column(
            Modifier
                .background(AppTheme.colors.background.primary.copy(alpha = 0.8f))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) { RateAppInit({}, {}) }
    }
    /**
     * The ColumnScope receiver is not used in the body; it only lets this lambda be passed where
     * column content is expected.
     */
    val previewScreen: @Composable ColumnScope.() -> Unit = { BackgroundForTests(previewContent) }
}
