/*
 * Renders a search field whose text is held by the caller: the query comes in as a parameter, and
 * every edit, paste or clear goes back out through onSearchQueryChange, so the field only shows
 * new text once the caller passes it back in. The public composable looks up the placeholder
 * string and adds full width to the modifier, then hands everything to a private text field. That
 * field picks its trailing button from the query: an empty query shows the paste button, any other
 * query shows the clear button. Both buttons send the new text first and then call their own click
 * callback.
 */
package search.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.textutil.isNotNullOrEmpty
import app.theme.AppTheme

@Composable
private fun PasteButton(
    onSearchQueryChange: (String) -> Unit,
    onPasteClick: () -> Unit,
) {
    // The clipboard manager is taken from the composition here, but the clipboard itself is read
    // only when the button is clicked.
    val clipboardManager = LocalClipboardManager.current
    IconButton(
        onClick = {
            val pastedText = clipboardManager.getText()
            if (pastedText?.text.isNotNullOrEmpty()) {
                // The query is sent before onPasteClick runs; when the check above rejects the
                // clipboard text, neither callback is called and the click does nothing.
                onSearchQueryChange(pastedText!!.text)
                onPasteClick()
            }
        },
        content = SearchTopPanelSearchBarSingletons.lambda2,
    )
}

@Composable
private fun ClearButton(
    onSearchQueryChange: (String) -> Unit,
    onClearClick: () -> Unit,
) {
    // Sending an empty string makes the field show the paste button again, once the caller passes
    // the empty query back in.
    IconButton(
        onClick = {
            onSearchQueryChange("")
            onClearClick()
        },
        content = SearchTopPanelSearchBarSingletons.lambda1,
    )
}

@Composable
private fun SearchBarTextField(
    searchQuery: String,
    placeholder: String,
    onSearchQueryChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onPasteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip and border share the same 10dp corner radius so the background fill stays inside the
    // drawn outline; with maxLines 3, longer text scrolls inside the field.
    TextField(
        value = searchQuery,
        onValueChange = onSearchQueryChange,
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .border(
                width = 1.dp,
                color = AppTheme.colors.outline.primary,
                shape = RoundedCornerShape(10.dp),
            ),
        placeholder = {
            Text(
                text = placeholder,
                color = AppTheme.colors.searchField.hint,
            )
        },
        trailingIcon = {
            // Paste is offered only while the field is empty
            if (searchQuery.isEmpty()) PasteButton(
                onSearchQueryChange = onSearchQueryChange,
                onPasteClick = onPasteClick,
            )
            else ClearButton(
                onSearchQueryChange = onSearchQueryChange,
                onClearClick = onClearClick,
            )
        },
        singleLine = false,
        maxLines = 3,
        // Indicator lines are hidden; the outline comes from the border modifier
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = AppTheme.colors.searchField.background,
            textColor = AppTheme.colors.searchField.content,
            disabledTextColor = AppTheme.colors.searchField.hint,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            cursorColor = AppTheme.colors.searchField.content,
        ),
    )
}

@Composable
fun SearchTopPanelSearchBar(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onPasteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val placeholder: String = stringResource(R.string.screen_search_textfield_search)
    // fillMaxWidth is chained after the caller's modifier, so it is added on top of whatever the
    // caller passed in.
    val searchBarModifier = modifier.fillMaxWidth()

    SearchBarTextField(
        searchQuery = searchQuery,
        placeholder = placeholder,
        onSearchQueryChange = onSearchQueryChange,
        onClearClick = onClearClick,
        onPasteClick = onPasteClick,
        modifier = searchBarModifier,
    )
}
