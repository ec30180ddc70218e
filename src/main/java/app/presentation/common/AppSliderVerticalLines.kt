/*
 * Lays out one column per label across a full-width row, each column holding a thin tick above its
 * label. The enabled flag picks one color shared by every tick and label.
 */
package app.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Evenly spaced vertical marks with a label under each, drawn behind a slider. The 10 dp side
 * padding lines the first and last marks up with the slider's ends.
 */
@Composable
fun AppSliderVerticalLines(
    labels: List<String>,
    enabled: Boolean,
) {
    // When disabled, the ticks and labels all use the inactive icon color, so they dim together.
    val color = if (enabled) AppTheme.colors.sliderColorScheme.icon else AppTheme.colors.icon.inactive
    // SpaceBetween pins the first and last columns to the padded edges and spaces the rest evenly,
    // and a single label sits at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        labels.forEach { label ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The 34dp top padding comes before the size modifiers, so each 1dp by 12dp tick
                // starts 34dp below the top of its column.
                Box(
                    Modifier
                        .padding(top = 34.dp)
                        .width(1.dp)
                        .height(12.dp)
                        .background(color)
                )
                Text(text = label, color = color, style = AppTheme.typography.label.small)
            }
        }
    }
}
