/*
 * Builds the body of a hint about hiding search entries: a full-width, horizontally padded column
 * with a tinted hide icon above a centered sentence. The sentence is made from two string
 * resources with an inline vocabulary icon between them. The placeholder id in the text must match
 * the key in the inlineContent map passed with it. A second value is a ColumnScope lambda that
 * calls SearchHideLexemeHintDialog with fixed arguments.
 */
package search.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppTextTitleSmallInlineContent
import app.presentation.common.contentPadding
import app.presentation.common.createAppInlineTextContent
import app.theme.AppTheme

val SearchHideLexemeHintDialogContent: @Composable () -> Unit = {

    Column(
        modifier = 
            Modifier
                .fillMaxWidth()
                .padding(horizontal = contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The 12.dp bottom padding is the only gap between the icon and the text, because the
        // column uses top arrangement with no spacing. The tint comes from the slider thumb color.
        Icon(
            painter = painterResource(R.drawable.hide),
            contentDescription = stringResource(R.string.screen_search_button_hide_description),
            modifier =
                Modifier
                    .padding(bottom = 12.dp),
            tint = AppTheme.colors.sliderColorScheme.thumbColor,
        )

        AppTextTitleSmallInlineContent(
            text = buildAnnotatedString {
                append(stringResource(R.string.screen_search_hint_hide_part_1))
                // Reserves a slot that is filled by the composable stored under the same key in
                // the inlineContent map below, so the id must be spelled the same in both places.
                appendInlineContent(id = "[icon_vocab]")
                append(stringResource(R.string.screen_search_hint_hide_part_2))
            },
            textAlign = TextAlign.Center,
            inlineContent =
                mapOf(
                    "[icon_vocab]" to createAppInlineTextContent(R.drawable.vocab_18),
                ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Because the receiver is ColumnScope, this can only be invoked inside a column scope. It passes
 * true and an empty callback.
 */
val SearchHideLexemeHintDialogPreview: @Composable ColumnScope.() -> Unit = {

    SearchHideLexemeHintDialog(true, {})
}
