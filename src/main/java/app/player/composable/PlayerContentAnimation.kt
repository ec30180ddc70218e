/*
 * Fills its area with a box. On Android 10 (API 29) and above, the box shows PlayerCircleAnimated
 * at the bottom centre, shifted sideways. On older versions the box stays empty.
 */
package app.player.composable

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.player.ui.PlayerCircleAnimated

@Composable
fun PlayerContentAnimation(
    visible: Boolean,
    circleSize: Float,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            PlayerCircleAnimated(
                visible = visible,
                modifier = Modifier
                    .graphicsLayer {
                        // The shift is half the width left free by the circle, minus the
                        // rounded-corner radius plus size converted from dp to px. For example, a
                        // 1000 px width and a 600 px circle give 200 px before the corner offset
                        // is subtracted.
                        translationX =
                            (this.size.width - circleSize) / 2 - (PlayerDimens.ROUNDED_CORNER_RADIUS + PlayerDimens.ROUNDED_CORNER_SIZE).dp.toPx()
                    }
                    .align(Alignment.BottomCenter),
            )
    }
}
