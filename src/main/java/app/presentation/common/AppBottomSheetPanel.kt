/*
 * Builds a sheet-style panel that stacks a title row with a close button above caller content, all
 * inside one column clipped to a shape chosen by `selected`. When a HazeState is passed, the same
 * column also gets a blurred, tinted background; with null it is only clipped. The content area is
 * wrapped in a nested-scroll connection that takes whatever scroll its children leave over.
 */
package app.presentation.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import androidx.compose.foundation.layout.statusBarsPadding

@Composable
fun AppBottomSheetPanel(
    title: String,
    onCloseClick: () -> Unit,
    selected: Boolean,
    hazeState: HazeState? = null,
    modifier: Modifier = Modifier,
    block: @Composable () -> Unit,
) {
    // remember keeps one connection instance across recompositions, so nestedScroll is not handed
    // a new object on every pass.
    val nestedScrollConnection = remember { noOpNestedScrollConnection() }

    Column(
        modifier = modifier,
    ) {
        // Square corners when selected, rounded top corners otherwise
        val shape =
            remember(selected) {
                if (selected) {
                    RoundedCornerShape(0.dp)
                } else {
                    RoundedCornerShape(
                        topStart = AppTheme.shapes.sheetCornerRadius,
                        topEnd = AppTheme.shapes.sheetCornerRadius,
                    )
                }
            }

        // Clipping comes before the haze modifier in the chain, so the blur is drawn only inside
        // the chosen corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(shape)
                .withHazeEffect(hazeState, shape),
        ) {
            // The title lives inside the clipped, blurred column, so it shares the sheet's
            // background rather than sitting above it.
            AppBottomSheetPanelTitle(title, onCloseClick)

            // Content gets theme horizontal insets and a 10.dp gap under the title, with no bottom
            // padding.
            Column(
                modifier = Modifier
                    .padding(
                        start = AppTheme.spacing.sheetContentHorizontal,
                        top = 10.dp,
                        end = AppTheme.spacing.sheetContentHorizontal,
                    )
                    .nestedScroll(nestedScrollConnection),
            ) {
                block()
            }
        }
    }
}

@Composable
fun AppBottomSheetPanelTitle(title: String, onCloseClick: () -> Unit) {
    // Padding comes before statusBarsPadding, so the status bar inset is added inside the
    // horizontal padding and keeps the title below the bar.
    AppPanelTop(
        modifier = Modifier.padding(start = AppTheme.spacing.panelTitleStart, end = AppTheme.spacing.panelTitleEnd)
            .statusBarsPadding()
    ) {
        Text(text = title, textAlign = TextAlign.Start, style = AppTheme.typography.panelTitle.style)
        AppIconButtonClose(onCloseClick)
    }
}

private fun noOpNestedScrollConnection() = object : NestedScrollConnection {
    // Consumes whatever scroll is left so it doesn't reach the parent
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Returning all of `available` leaves the parent nothing; for example, 30px left over
        // after a list hits its end is taken here.
        return available
    }
}

fun Modifier.withHazeEffect(hazeState: HazeState?, clipShape: RoundedCornerShape): Modifier {
    // A null state returns the receiver unchanged, with no extra clip or blur.
    return if (hazeState != null) {
        clip(clipShape).hazeEffect(
            hazeState,
            HazeDefaults.style(
                backgroundColor = AppTheme.colors.background.primary,
                tint = HazeTint(Color.Black.copy(alpha = 0.15f)),
                blurRadius = 20.dp,
                noiseFactor = 0.05f,
            ),
        )
    } else {
        this
    }
}
