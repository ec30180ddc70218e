/*
 * Shows a full-height, multi-line feedback input above the bottom button bar. The text is held
 * locally here and handed down to the bar, which sends it through onSendClick. The FeedbackState
 * passed in controls whether the input and the send button accept interaction; only Idle enables
 * them. On first composition the field takes focus and the soft keyboard is asked to open.
 */
package app.feedback

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import io.avt.presentation.feedback.FeedbackViewModel
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border

@Composable
fun FeedbackContent(
    state: FeedbackViewModel.FeedbackState,
    onBackClick: () -> Unit,
    onSendClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so that the modifier and the launched effect share one FocusRequester across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // Kept with remember rather than rememberSaveable, so typed text survives recomposition but
    // not recreation of the composition.
    var feedbackText by remember { mutableStateOf(TextFieldValue()) }
    // This is the software keyboard controller, which can be null. That is why the show call below
    // uses a safe call.
    val localFocusManager = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With weight(1f) the field takes all the column height the bottom panel leaves free. The
        // decoration box is always told enabled = true, while the field itself is disabled outside
        // Idle.
        BasicTextField(
            value = feedbackText,
            onValueChange = {
                if (it.text.length <= 5000) {
                    // An edit that would exceed 5000 characters is rejected whole, not truncated.
                    // For example, pasting 100 characters into 4950 gives 5050, so the field keeps
                    // its old value.
                    feedbackText = it
                }
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.border.color,
                    shape = RoundedCornerShape(10.dp)
                )
                .background(AppTheme.colors.input.background)
                .weight(1f),
            enabled = state == FeedbackViewModel.FeedbackState.Idle,
            textStyle = TextStyle(
                color = AppTheme.colors.input.content,
                fontSize = AppTheme.typography.body.style().fontSize,
                fontWeight = FontWeight.Normal
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default
            ),
            cursorBrush = SolidColor(AppTheme.colors.input.content),
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = feedbackText.text,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = false,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = remember { MutableInteractionSource() },
                    placeholder = FeedbackContentSingletons.placeholderContent
                )
            }
        )
        // Receives the whole TextFieldValue, but only its text is forwarded when send is pressed.
        feedbackBottomPanel(
            onBackClick = onBackClick,
            onSendClick = onSendClick,
            feedbackText = feedbackText,
            state = state
        )
    }

    // Keyed on Unit, so it runs once when this composable enters composition. It runs after the
    // focusRequester modifier has been attached.
    LaunchedEffect(Unit) {
        // Focus is requested first so the keyboard opens for this field.
        focusRequester.requestFocus()
        // If no keyboard controller is available, nothing is shown explicitly.
        localFocusManager?.show()
    }
}
