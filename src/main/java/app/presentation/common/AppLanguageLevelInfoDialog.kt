/*
 * Shows an info dialog for a learning level, visible exactly while a level is given. Its body is a
 * centred title above a longer message, both picked from string resources by matching the level.
 * Only dismiss text and a dismiss callback are passed; confirm action and text are null.
 */
package app.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.data.LearningLevel
import app.theme.AppTheme

@Composable
fun AppLanguageLevelInfoDialog(level: LearningLevel?, onDismissClick: () -> Unit) {
    val dismissText = stringResource(R.string.dialog_languagelevel_dismiss_button)
    // The caller controls visibility through level, so clearing it to null, for example in
    // onDismissClick, hides the dialog.
    AppDialog.showDialog(
        visible = level != null,
        onConfirm = null,
        onDismiss = onDismissClick,
        confirmText = null,
        dismissText = dismissText,
        content = {
            if (level != null) {
                LanguageLevelInfoContent(level)
            }
        },
    )
}

/**
 * Public entry that forwards to the private layout, so the same content can be shown outside the
 * dialog.
 */
@Composable
fun LanguageLevelInfoContent(level: LearningLevel) {
    AppLanguageLevelInfoContent(level)
}

@Composable
private fun AppLanguageLevelInfoContent(level: LearningLevel) {
    val modifier = Modifier
        .padding(horizontal = AppDialog.contentPadding)
        .fillMaxWidth()
        .wrapContentHeight()

    // Padding uses the dialog's content padding so the text lines up with the dialog's other
    // parts.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title is centred with a 20 dp gap before the message.
        Text(text = getTitleText(level),
            style = AppTheme.typography.title.textStyle(),
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(bottom = 20.dp), textAlign = TextAlign.Center)
        // The message text reads from the start edge, while the element itself is centred in the
        // column.
        AppTextTitleSmall(text = getMessageText(level),
            textAlign = TextAlign.Start,
            singleLine = false,
            modifier = Modifier.align(Alignment.CenterHorizontally))
    }
}

@Composable
private fun getTitleText(level: LearningLevel) : String {
    // The when has no else branch, so adding a LearningLevel fails compilation until it is mapped
    // here and in getMessageText; for example Intermediate gives the b1 title.
    return when(level) {
        LearningLevel.Beginner ->
            stringResource(R.string.dialog_languagelevel_title_a1)
        LearningLevel.Elementary ->
            stringResource(R.string.dialog_languagelevel_title_a2)
        LearningLevel.Intermediate ->
            stringResource(R.string.dialog_languagelevel_title_b1)
        LearningLevel.UpperIntermediate ->
            stringResource(R.string.dialog_languagelevel_title_b2)
        LearningLevel.Advanced ->
            stringResource(R.string.dialog_languagelevel_title_c1)
        LearningLevel.Proficiency ->
            stringResource(R.string.dialog_languagelevel_title_c2)
    }
}

@Composable
private fun getMessageText(level: LearningLevel) : String {
    // Follows the same level order as getTitleText, so each level's title and message share one
    // suffix, such as Advanced with c1.
    return when(level) {
        LearningLevel.Beginner ->
            stringResource(R.string.dialog_languagelevel_message_a1)
        LearningLevel.Elementary ->
            stringResource(R.string.dialog_languagelevel_message_a2)
        LearningLevel.Intermediate ->
            stringResource(R.string.dialog_languagelevel_message_b1)
        LearningLevel.UpperIntermediate ->
            stringResource(R.string.dialog_languagelevel_message_b2)
        LearningLevel.Advanced ->
            stringResource(R.string.dialog_languagelevel_message_c1)
        LearningLevel.Proficiency ->
            stringResource(R.string.dialog_languagelevel_message_c2)
    }
}
