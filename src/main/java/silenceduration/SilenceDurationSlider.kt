/*
 * Shows the durations from SilenceService on a Material 3 slider and rounds each dragged float to
 * the nearest whole value before handing it to onUpdateValue.
 */
package silenceduration

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import player.SilenceService
import kotlin.math.roundToInt

/**
 * A slider over the silence durations SilenceService offers (whole seconds, one step each).
 */
@Composable
fun SilenceDurationSlider(
  duration: Int,
  onUpdateValue: (Int) -> Unit,
  colors: SliderColors,
  enabled: Boolean,
  modifier: Modifier = Modifier
) {
  // The slider's range runs from the first option to the last, so the options are read as sorted
  // from low to high.
  val options = SilenceService.getDurationOptions()
  // Material 3 counts only the stops between the two ends, so size - 2 gives one stop per evenly
  // spaced option: options 1 to 5 give steps = 3.
  Slider(
    value = duration.toFloat(),
    onValueChange = { onUpdateValue(it.roundToInt()) },
    modifier = modifier.fillMaxWidth(),
    enabled = enabled,
    valueRange = options.first().toFloat()..options.last().toFloat(),
    steps = options.size - 2,
    colors = colors,
  )
}
