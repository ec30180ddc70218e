package slider

import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Slider looks; default is the app's slider colours.
 */
object SliderStyle {
    val default: SliderColors
        @Composable get() = AppTheme.colors.slider
}
