/*
 * Renders a scrollable single-choice list in which each row shows its text, an optional dimmed sub
 * text and a check mark when selected. A tap reports the tapped item through onItemSelected. The
 * list does not change the selection itself, so callers must pass new items with updated
 * isSelected flags to move the check mark.
 */
package app.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.theme.AppTheme

/**
 * Scrollable column that renders list of [AppListSingleVariantItem] with dividers in between.
 */
@Composable
internal fun AppListSingleVariant(
    items: List<AppListSingleVariantItemVO>,
    onItemSelected: (AppListSingleVariantItemVO) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered here, so the scroll position survives recomposition but
    // starts at the top each time the list enters composition.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        for ((index, item) in items.withIndex()) {
            // Dividers go only between items, so n items get n - 1 dividers, and a list of one or
            // zero items has none.
            if (index != 0) {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = AppDialog.contentPadding),
                    color = AppTheme.colors.neutral.divider,
                    thickness = .3.dp,
                )
            }

            // clickable comes before padding, so the tap area covers the whole row, including its
            // horizontal padding.
            AppListSingleVariantItem(
                item = item,
                modifier = Modifier
                    .clickable(onClick = {
                        onItemSelected(item)
                    })
                    .padding(horizontal = AppDialog.contentPadding)
            )
        }
    }
}

/**
 * Single list item.
 */
@Composable
private fun AppListSingleVariantItem(
    item: AppListSingleVariantItemVO,
    modifier: Modifier = Modifier,
) {
    // defaultMinSize comes before padding, so the 10 dp vertical padding sits inside the 53 dp
    // minimum height rather than adding to it.
    Row(
        modifier = modifier
            .defaultMinSize(minHeight = 53.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                vertical = 10.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // text texts
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both text lines share this colour, so selection recolours the sub text as well as
            // the main text.
            val textColor = item.isSelected.let {
                if (it) AppTheme.colors.accent.primary
                else AppTheme.colors.neutral.secondaryText
            }

            Text(
                text = item.text,
                color = textColor,
                style = AppTheme.typography.list.primary,
            )

            item.subText?.let { subText ->
                Text(
                    text = subText,
                    modifier = Modifier.graphicsLayer {
                        // The layer alpha dims the sub text without changing the colour chosen
                        // above.
                        alpha = 0.8f
                    },
                    color = textColor,
                    style = AppTheme.typography.list.secondary,
                )
            }
        }

        // selection check mark
        if (item.isSelected) {
            // The text column has weight 1f, so it shrinks to leave room for this 18 dp icon
            // instead of pushing the icon off the row.
            Icon(
                painter = painterResource(R.drawable.check),
                contentDescription = "Is selected",
                modifier = Modifier.size(18.dp),
                tint = AppTheme.colors.accent.primary,
            )
        }
    }
}
