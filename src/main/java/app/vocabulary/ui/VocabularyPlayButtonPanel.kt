/*
 * Renders a play control for the vocabulary training screen: a round tappable button whose icon
 * depends on the play state, followed by a text label. The public entry point animates the whole
 * row out when the state is Gone and otherwise hands everything to the internal layout. The
 * internal layout picks a label and icon from the state and takes enabled-aware colors from the
 * theme's primary button colors. The icon, the loading image and the text all share one content
 * color, so a disabled panel dims as a whole.
 */
package app.vocabulary.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.zalnetor.avt.R
import app.presentation.common.AppAnimatedVisibility
import app.presentation.common.AppLoadingImage
import app.theme.AppTheme
import io.avt.presentation.vocabulary.VocabularyPageTrainingVO
import io.avt.presentation.vocabulary.VocabularyPageTrainingVO.PlayButtonState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun VocabularyPlayButtonPanel(
    state: VocabularyPageTrainingVO.PlayButtonState,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Gone is checked only here; the internal layout has no branch of its own for it.
    AppAnimatedVisibility(visible = state != PlayButtonState.Gone) {
        VocabularyPlayButtonPanelInternal(
            state = state,
            text = text,
            onClick = onClick,
            enabled = enabled,
            modifier = modifier,
        )
    }
}

@Composable
fun VocabularyPlayButtonPanelInternal(
    state: VocabularyPageTrainingVO.PlayButtonState,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,

) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both vals are assigned in every branch of the when below, so the compiler accepts them
        // as definitely assigned. Reload gets the reload string and drawable, Loading gets the
        // play string with the loading drawable, and every other state gets the play string and
        // play drawable.
        val label: String
        val icon: Int
        when (state) {
            PlayButtonState.Reload -> {
                label = stringResource(R.string.screen_vocabulary_button_reload)
                icon = R.drawable.playlist_reload
            }

            else -> {
                label = stringResource(R.string.screen_vocabulary_button_play)
                icon = when (state) {
                    PlayButtonState.Loading -> R.drawable.player_loading
                    else -> R.drawable.player_play
                }
            }
        }
        val button = AppTheme.button
        val buttonColors = button.buttonPrimaryColors()
        // Both colors are State objects read through delegation, so a change in enabled recomposes
        // the button with the new colors.
        val labelColor by buttonColors.contentColor(enabled)
        val backgroundColor by buttonColors.backgroundColor(enabled)
        // A fixed 78dp height with aspect ratio 1 makes a square box, and clipping it to a circle
        // limits both drawing and the click ripple to the round shape. Because clickable receives
        // enabled, taps are ignored while the panel is disabled.
        Box(
            modifier = Modifier
                .height(78.dp)
                .wrapContentWidth()
                .aspectRatio(1f)
                .clip(CircleShape)
                .clickable(
                    onClick = { onClick() },
                    enabled = enabled,
                ),
        ) {
            // Circular button background
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Half the width serves as both radius and center, so the circle touches all four
                // edges of the square box; a 156 px wide canvas gives radius 78 and center (78,
                // 78).
                val radius = size.width / 2
                drawCircle(
                    color = backgroundColor,
                    radius = radius,
                    center = Offset(radius, radius),
                )
            }
            // The icon fills the box minus 15dp on each side, leaving a 48dp area inside the 78dp
            // circle.
            val iconModifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(15.dp)
            when (state) {
                PlayButtonState.Loading -> {
                    AppLoadingImage(
                        ColorFilter.tint(labelColor),
                        modifier = iconModifier,
                    )
                }

                else -> {
                    // The state label doubles as the content description, so screen readers
                    // announce the reload or play string rather than the caller's text.
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = label,
                        modifier = iconModifier,
                        tint = labelColor,
                    )
                }
            }
        }
        // Shows the caller's text, not the state label, placed 30dp after the button and tinted
        // with the same enabled-aware content color.
        Text(
            text = text,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .padding(start = 30.dp),
            color = labelColor,
            textAlign = TextAlign.Start,
            lineHeight = 25.sp,
            style = AppTheme.typography.button.primary,
        )
    }
}
