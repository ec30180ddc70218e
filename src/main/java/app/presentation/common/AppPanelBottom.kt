/*
 * Lays out caller content as a full-width row, centred vertically and, by default, horizontally.
 * Because padding follows heightIn, the 16 dp above and below count inside the AppTheme.spacing.x
 * height cap, which leaves children that cap minus 32 dp. The caller's modifier comes first, so
 * its settings are applied before these.
 */
package app.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun AppPanelBottom(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    content: @Composable RowScope.() -> Unit,
) = Row(
    modifier
        .fillMaxWidth()
        .heightIn(max = AppTheme.spacing.x)
        .padding(vertical = 16.dp),
    horizontalArrangement = horizontalArrangement,
    verticalAlignment = Alignment.CenterVertically,
    content = content
)
