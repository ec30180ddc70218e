/*
 * Supplies composable lambdas for the negative rate-app prompt, mirroring the first prompt's set:
 * tinted icon lambdas and a preview rendering RateAppNegative with two empty lambdas. Unlike the
 * first prompt's object, this one is public.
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

object RateAppNegativeComposables {
    /**
     * Despite its name, this draws rate_feedback, not a like drawable; the tint is entirely the
     * caller's ColorFilter.
     */
    val likeIcon: @Composable (ColorFilter) -> Unit = { colorFilter ->
        Image(
            painter = painterResource(R.drawable.rate_feedback),
            contentDescription = "",
            colorFilter = colorFilter
        )
    }
    /**
     * Uses the same rate_dislike drawable as the first prompt's dislikeIcon.
     */
    val dislikeIcon: @Composable (ColorFilter) -> Unit = { colorFilter ->
        Image(
            painter = painterResource(R.drawable.rate_dislike),
            contentDescription = "",
            colorFilter = colorFilter
        )
    }
    /**
     * 0.8 alpha over the theme's primary background, with 16dp padding except 8dp at the bottom,
     * matching the first prompt's preview.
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
        ) { RateAppNegative({}, {}) }
    }
    val previewScreen: @Composable ColumnScope.() -> Unit = { BackgroundForTests(previewContent) }
}
