/*
 * Lays out one settings entry as a row: an optional leading icon, a title and value pair that
 * splits the width left between them, and a trailing chevron. The chevron is always laid out and
 * is only shown when selected, so the text width stays the same in both states.
 */
package settings.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.theme.AppTheme

@Composable
fun SettingsRow(
    title: String,
    value: String,
    selected: Boolean,
    iconRes: Int?,
    description: String? = null, // for shevron right
    modifier: Modifier = Modifier,
) {
    // Fills the parent width and grows with its content, but is never shorter than
    // SettingsRowStyle.minHeight.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = SettingsRowStyle.minHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title gets a share of the width proportional to its length, clamped to 20..80 %
        val nWeightTitle = (title.length.toFloat() / (value.length + title.length.toFloat())).coerceIn(0.2F, 0.8F)
        // Drawn only when an icon resource is given; without it the title starts at the row's
        // start.
        iconRes?.let {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.padding(end = 8.dp),
                tint = AppTheme.colors.content.primary,
            )
        }
        // Takes the width that the leading icon and the chevron leave over, so the two texts share
        // only that space.
        Row(
            modifier = Modifier.weight(1F),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For title "Language" (8 chars) and value "English" (7 chars) the weight is 8 / 15 ≈
            // 0.53, while a 2 char title beside a 30 char value gives 2 / 32 ≈ 0.06, raised to
            // 0.2. No maxLines is set, so a long title wraps.
            Text(
                text = title,
                modifier = Modifier.weight(nWeightTitle),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                style = SettingsRowStyle.titleStyle,
            )
            // Gets the complementary weight, so both texts together fill the inner row; it stays
            // on one line and is ellipsized.
            Text(
                text = value,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1F - nWeightTitle),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SettingsRowStyle.valueStyle,
            )
        }
        // Alpha 0 hides the chevron but keeps its width, so the texts do not shift when selected
        // changes.
        Icon(
            painter = painterResource(R.drawable.shevrone_end),
            contentDescription = description ?: "",
            tint = AppTheme.colors.content.primary,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 8.dp)
                .alpha(if (selected) 1.0F else 0.0F)
        )
    }
}
