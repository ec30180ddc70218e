/*
 * Shows the loading drawable spinning in place: a coroutine started once on entering composition
 * steps a remembered angle, and each step redraws the image at that rotation.
 */
package app.presentation.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import app.zalnetor.avt.R
import kotlinx.coroutines.delay

@Composable
fun AppLoadingImage(
    colorFilter: ColorFilter,
    modifier: Modifier = Modifier,
) {
    // The angle is never wrapped, so it keeps growing: after ten steps it is 450, which draws the
    // same as 90.
    val angle = remember { mutableStateOf(0f) }
    // Rotates the image by 45 degrees every 100 ms.
    LaunchedEffect(true) {
        // Ends only when the effect's coroutine is cancelled as the image leaves composition;
        // delay is where that cancellation takes hold.
        while (true) {
            angle.value += 45f
            delay(100L)
        }
    }
    // The rotation is applied in the graphics layer, so the image's layout size stays the same.
    Image(
        painter = painterResource(R.drawable.loading),
        contentDescription = stringResource(R.string.image_loading_description),
        modifier = modifier.graphicsLayer(rotationZ = angle.value),
        colorFilter = colorFilter,
    )
}
