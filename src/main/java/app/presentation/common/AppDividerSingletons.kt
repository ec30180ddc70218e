/*
 * Holds composable lambdas as single shared instances, so every use passes the same object. Two of
 * them draw the slider-tinted chevron for animated visibility content, one pointing down and one
 * pointing up. The third stacks three divider variants in a column for previews.
 */
package app.presentation.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.zalnetor.avt.R
import app.theme.AppTheme

internal object AppDividerSingletons {

    /**
     * The tint is read from AppTheme.instance each time the lambda composes, so it follows the
     * current theme.
     */
    val arrowDownLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.shevrone_down),
            contentDescription = "",
            tint = AppTheme.instance.colors.sliderColorScheme.icon,
        )
    }

    /**
     * Reuses the down chevron drawable, and rotating its graphics layer 180 degrees points it up
     * without a second resource.
     */
    val arrowDownFlippedLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.shevrone_down),
            contentDescription = "",
            modifier = Modifier.graphicsLayer(rotationZ = 180f),
            tint = AppTheme.instance.colors.sliderColorScheme.icon,
        )
    }

    // No captures → identical singleton for all previews.
    val previewLambda: @Composable ColumnScope.() -> Unit = {
        AppDivider()
        AppDivider(showTopIcon = true)
        AppDivider(showTopIcon = true, showBottomIcon = true, iconRes = R.drawable.hide)
    }
}
