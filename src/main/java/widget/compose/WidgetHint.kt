/*
 * Offers the same widget pinning as WidgetDialog, but as an inline hint card. WidgetHint passes
 * isEnabled, the close callback and the modifier to AppHintContainer and puts WidgetHintContent
 * inside it. WidgetHintContent shows the hint message, the caller's sample word and a confirm text
 * button. Tapping the sample or the button runs the same remembered pinWidget request.
 */
package widget.compose

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.zalnetor.avt.R
import app.presentation.common.AppHintContainer
import app.theme.AppTheme
import io.avt.presentation.widget.WidgetPinningReceiver
import io.avt.presentation.widget.WidgetProvider
import unnamed.AppTextButton

/**
 * wordExample is shown as the tappable sample, and isEnabled and onCloseClick are handled only by
 * AppHintContainer.
 */
@Composable
fun WidgetHint(
  wordExample: String,
  isEnabled: Boolean,
  onCloseClick: () -> Unit,
  modifier: Modifier = Modifier
) {

  AppHintContainer(
    isEnabled = isEnabled,
    onCloseClick = onCloseClick,
    modifier = modifier
  ) {
    WidgetHintContent(wordExample = wordExample)
  }
}

@Composable
fun WidgetHintContent(wordExample: String) {
  val context = LocalContext.current

  // Asks the launcher to pin the app widget
  val pinWidget = remember<() -> Unit> {
    {
      // Null extras, and WidgetPinningReceiver's pending intent is sent only after a successful
      // pin.
      AppWidgetManager.getInstance(context).requestPinAppWidget(
        ComponentName(context, WidgetProvider::class.java),
        null,
        WidgetPinningReceiver.createPendingIntent(context)
      )
    }
  }

  // Keyed on pinWidget, so the click lambda stays the same instance across recompositions.
  val pinClick = remember(pinWidget) {
    { pinWidget() }
  }

  // Top padding is zero, while start, end and bottom use spacing.medium.
  Column(
    modifier = Modifier
      .wrapContentHeight()
      .fillMaxWidth()
      .padding(start = AppTheme.spacing.medium,
        top = 0.dp,
        end = AppTheme.spacing.medium,
        bottom = AppTheme.spacing.medium),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {

    Text(
      modifier = Modifier.padding(bottom = 20.dp),
      text = stringResource(R.string.widget_hint_message),
      color = AppTheme.colors.hint.text,
      style = AppTheme.typography.body.medium,
      textAlign = TextAlign.Center
    )

    // wrapContentSize keeps the clickable area to the sample itself, with 8dp left below it before
    // the button.
    WordExample(
      modifier = Modifier.Companion
        .wrapContentSize()
        .padding(start = 0.dp,
          top = 0.dp,
          end = 0.dp,
          bottom = 8.dp)
        .clickable {
        pinClick.invoke()
      },
      text = wordExample)

    // Gets pinWidget directly rather than pinClick, but both run the same pin request.
    AppTextButton(
      text = stringResource(R.string.widget_hint_confirm),
      onClick = pinWidget)
  }
}
