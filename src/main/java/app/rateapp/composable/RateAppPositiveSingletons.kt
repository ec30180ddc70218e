/*
 * Keeps reusable composable lambdas as fields of one object. Two of them draw a like or dislike
 * drawable tinted by a ColorFilter that the caller supplies. The others form a chain:
 * previewLambda passes positiveContentLambda to BackgroundForTests, and that lambda draws
 * RateAppPositive with no-op callbacks on a translucent themed background.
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

internal object RateAppPositiveSingletonsKt {
    /**
     * The colour filter is applied to the drawable, so the same lambda can draw the icon in
     * whatever tint the caller picks.
     */
    val likeIconLambda: @Composable (colorFilter: ColorFilter) -> Unit = { colorFilter ->
        Image(
            painter = painterResource(id = R.drawable.rate_like),
            contentDescription = "",
            colorFilter = colorFilter
        )
    }
    val dislikeIconLambda: @Composable (colorFilter: ColorFilter) -> Unit = { colorFilter ->
        Image(
            painter = painterResource(id = R.drawable.rate_dislike),
            contentDescription = "",
            colorFilter = colorFilter
        )
    }
    /**
     * Alpha 0.8f keeps the theme background at 80 percent opacity, so anything drawn beneath shows
     * through. Padding is 16.dp on the start, top and end, and 8.dp at the bottom.
     */
    val positiveContentLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background.primary.copy(alpha = 0.8f))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both callbacks are empty lambdas, so taps in this content do nothing.
            RateAppPositive(
                { },
                { }
            )
        }
    }
    /**
     * The ColumnScope receiver means this lambda can only be invoked inside a Column-scoped block,
     * though the body never uses the scope.
     */
    val previewLambda: @Composable ColumnScope.() -> Unit = {
        BackgroundForTests(positiveContentLambda)
    }
}
