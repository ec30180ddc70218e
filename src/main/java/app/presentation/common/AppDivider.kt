/*
 * Draws a 60dp-tall, full-width strip with a thin horizontal line through its middle, an optional
 * small icon before the line, and two arrows that animate in and out just above and below it. The
 * Box stacks three centered layers: a downward arrow offset 12dp up, an upward arrow offset 12dp
 * down, and the Row holding the icon and the line. showTopIcon and showBottomIcon drive the two
 * arrows independently.
 */
package app.presentation.common

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun AppDivider(
    showTopIcon: Boolean = false,
    showBottomIcon: Boolean = false,
    @DrawableRes iconRes: Int? = null,
    modifier: Modifier = Modifier,
) {
    // One theme color tints both the leading icon and the line, so the two always match.
    val color = AppTheme.instance.colors.divider

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp),
    ) {
        // Arrow shifted above the divider line
        AnimatedVisibility(
            visible = showTopIcon,
            modifier = Modifier
                .offset(y = -12.dp)
                .size(20.dp)
                .align(Alignment.Center),
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = "",
            )
        }

        // Arrow shifted below the divider line
        AnimatedVisibility(
            visible = showBottomIcon,
            modifier = Modifier
                .offset(y = 12.dp)
                .size(20.dp)
                .align(Alignment.Center),
        ) {
            // This is the same down-arrow image turned 180 degrees, so the lower arrow points up.
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = "",
                modifier = Modifier.rotate(180f),
            )
        }

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is drawn only for a non-null iconRes; the Row has no start padding, so the
            // icon sits at the strip's left edge.
            if (iconRes != null) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(15.dp),
                    tint = color
                )
            }

            Divider(
                modifier = Modifier.padding(
                    start = if (iconRes != null) 0.dp else 25.dp,
                    end = 25.dp,
                ),
                color = color,
                thickness = 0.3.dp
            )
        }
    }
}
