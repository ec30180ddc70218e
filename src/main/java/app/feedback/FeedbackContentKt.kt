package app.feedback

import a0.MutableInteractionSource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.m1_2
import app.theme.AppTheme
import b0.Arrangement
import b0.Column
import e1.Alignment
import f2.TextStyle
import h1.clip
import i0.RoundedCornerShape
import io.avt.presentation.feedback.FeedbackViewModel
import j0.BasicTextField
import j0.KeyboardOptions
import k1.SolidColor
import k2.FontWeight
import m0.TextFieldDefaults
import m2.ImeAction
import m2.KeyboardType
import m2.TextFieldValue
import m2.VisualTransformation
import s0.LaunchedEffect
import s0.getValue
import s0.mutableStateOf
import s0.remember
import s0.setValue
import t2.dp
import x.border

@Composable
fun FeedbackContent(
    state: FeedbackViewModel.FeedbackState,
    onBackClick: () -> Unit,
    onSendClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }
    // The text lives only in this composable; the caller sees it only when send passes it out.
    var feedbackText by remember { mutableStateOf(TextFieldValue()) }
    val localFocusManager = m1_2.l().current

    Column(
        modifier = modifier.f(),
        verticalArrangement = Arrangement.h,
        horizontalAlignment = Alignment.k
    ) {
        // Editing is blocked in every state except Idle, so text cannot change while it is being
        // sent.
        BasicTextField(
            value = feedbackText,
            onValueChange = {
                if (it.text.length <= 5000) {
                    // An edit that would push the text past 5000 characters is dropped whole, so
                    // an oversized paste leaves the previous text unchanged rather than truncated.
                    feedbackText = it
                }
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .h()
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
                fontWeight = FontWeight.d
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.h,
                imeAction = ImeAction.e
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
        // Receives the current text value, so send always passes what is on screen at tap time.
        feedbackBottomPanel(
            onBackClick = onBackClick,
            onSendClick = onSendClick,
            feedbackText = feedbackText,
            state = state
        )
    }

    // Keyed on Unit, so this runs once when the content enters composition, not on every
    // recomposition or state change.
    LaunchedEffect(Unit) {
        // Runs after composition, when the requester is already attached through the
        // focusRequester modifier above.
        focusRequester.e()
        localFocusManager?.a()
    }
}
