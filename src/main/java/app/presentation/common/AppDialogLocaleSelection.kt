/*
 * Shows a dialog that lists locales as a single-choice list under a centered headline, and reports
 * the picked locale's code through onLocaleClick. showLocaleDialog passes visible and onClose
 * straight to AppDialog and puts drawLocaleList inside it. drawLocaleList turns each LocaleItemVO
 * into an AppListSingleVariantItemVO keyed by the locale code, so the id that comes back on
 * selection is that code.
 */
package app.presentation.common

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.theme.AppTheme

@Composable
fun showLocaleDialog(
    visible: Boolean,
    localeItems: List<LocaleItemVO>,
    onLocaleClick: (locale: String) -> Unit,
    onClose: () -> Unit,
) {
    AppDialog(visible, onClose) {
        drawLocaleList(localeItems, onLocaleClick)
    }
}

@Composable
private fun drawLocaleList(
    localeItems: List<LocaleItemVO>,
    onLocaleClick: (locale: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .scrollable(scrollState, Orientation.Vertical)
    ) {
        // The headline is the column's first child, so it sits above the list.
        drawDescription()

        val items = localeItems.map {
            AppListSingleVariantItemVO(
                id = it.locale.code,
                isSelected = it.isSelected,
                text = it.locale.nameNative,
                subText = if (it.isSelected) null else stringResource(it.locale.nameResourceId),
            )
        }

        // it.id is the locale code set above, so the callback receives that code unchanged.
        AppListSingleVariant(items = items, onItemSelected = {
            onLocaleClick(it.id)
        })
    }
}

@Composable
private fun drawDescription() {
    val headlineStyle = AppTheme.instance.typography.heading.regular

    Text(
        text = stringResource(id = R.string.screen_onboarding_localeselection_headline),
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(bottom = 20.dp),
        textAlign = TextAlign.Center,
        style = headlineStyle
    )
}
