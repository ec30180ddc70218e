/*
 * Shows a lazy list whose bottom edge fades out, with a blank spacer after the caller's items and
 * a round scroll-to-top button pinned to the bottom-right corner. The caller's LazyListState is
 * shared: the column scrolls with it, and the button reads it both to decide when to appear and to
 * animate back to the first item.
 */
package app.presentation.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.theme.AppTheme
import kotlinx.coroutines.launch

private val scrollButtonInset = AppTheme.spacing.large - AppTheme.spacing.small

/**
 * Built once at file level and reused by every list this file draws.
 */
private val fadedFullWidth = Modifier.fillMaxSize().fadeEdges()

@Composable
fun AppColumnEmptyItem(height: Dp) = Spacer(Modifier.fillMaxWidth().height(height))

@Composable
fun AppLazyListColumn(
    state: LazyListState,
    bottomPadding: Dp = 50.dp,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit) {

    Box(modifier = modifier) {
        LazyColumn(
            modifier = fadedFullWidth,
            state = state,
            content = {
                content()
                item {
                    // Gives extra space below the last item. With the default 50 dp padding, this
                    // adds 95 dp of blank space after the content.
                    AppColumnEmptyItem(bottomPadding + 45.dp)
                }
            }
        )

        // Declared after the LazyColumn so that it draws above the list within the Box.
        ScrollUpButton(
            this, state, bottomPadding
        )
    }
}

@Composable
private fun ScrollUpButton(
    boxScope: BoxScope,
    state: LazyListState,
    bottomPadding: Dp
) {
    // derivedStateOf makes recomposition happen only when the boolean flips, not on every scroll.
    // The button shows once item index 3 or later is the first visible item.
    val visible = remember { derivedStateOf { state.firstVisibleItemIndex > 2 } }
    val scope = rememberCoroutineScope()

    val scrollUp: () -> Unit = {
        scope.launch {
            // animateScrollToItem suspends, so it runs in a scope that is remembered with this
            // composition.
            state.animateScrollToItem(0)
        }
    }

    // Its bottom padding matches the list's bottomPadding, so the button stays in the area the
    // trailing spacer keeps clear.
    AppAnimatedVisibility(
        visible = visible.value,
        modifier = with(boxScope) { Modifier.align(Alignment.BottomEnd) }
            .padding(end = scrollButtonInset, bottom = bottomPadding),
    ) {
        ScrollUpButtonInternal(onClick = scrollUp)
    }
}

@Composable
private fun ScrollUpButtonInternal(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val iconColor = AppTheme.colors.buttonColors().contentColor(true)
    IconButton(onClick = onClick, modifier = modifier) {
        Box(contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.size(43.dp)) {
                // A radius of half the smaller side fills the 43 dp canvas with a circle drawn
                // behind the icon.
                drawCircle(color = AppTheme.colors.primary, radius = size.minDimension / 2)
            }
            Icon(
                painter = painterResource(R.drawable.shevrone_up),
                contentDescription = stringResource(R.string.button_scroll_up),
                modifier = Modifier.offset(0.1.dp),
                tint = iconColor.value
            )
        }
    }
}

/**
 * fraction is the share of the height, measured from the bottom, that fades out. With 0.08 on a
 * 1000 px tall list, the fade runs from y=920 to y=1000.
 */
fun Modifier.fadeEdges(fraction: Float = 0.08f): Modifier = this
    // Forces an offscreen layer so the gradient mask only affects this content
    .graphicsLayer(alpha = 0.998f)
    .drawWithContent {
        drawContent()
        // DstIn keeps the content only where the mask is opaque. Black keeps pixels and
        // transparent removes them, so only the bottom edge fades.
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(Color.Black, Color.Transparent),
                startY = (1f - fraction) * size.height,
                endY = size.height
            ),
            blendMode = BlendMode.DstIn
        )
    }
