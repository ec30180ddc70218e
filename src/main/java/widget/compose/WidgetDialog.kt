/*
 * Shows a dialog whose confirm button asks the launcher, through
 * AppWidgetManager.requestPinAppWidget, to pin the WidgetProvider widget, while the dismiss button
 * just calls the caller's onDismissClick. The dialog body comes from
 * WidgetDialogLambdas.dialogContentLambda.
 */
package widget.compose

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R
import app.presentation.common.AppDialog
import io.avt.presentation.widget.WidgetPinningReceiver
import io.avt.presentation.widget.WidgetProvider

@Composable
fun WidgetDialog(isDarkTheme: Boolean, onDismissClick: () -> Unit) {
  val context = LocalContext.current

  // Asks the launcher to pin the app widget
  val pinWidget = remember<() -> Unit> {
    {
      // Extras are null, and the system sends the WidgetPinningReceiver pending intent only once
      // the widget has actually been pinned.
      AppWidgetManager.getInstance(context).requestPinAppWidget(
        ComponentName(context, WidgetProvider::class.java),
        null,
        WidgetPinningReceiver.createPendingIntent(context))
    }
  }

  // Keyed on pinWidget, so AppDialog gets the same confirm lambda on every recomposition.
  val onConfirm = remember(pinWidget) {
    { pinWidget() }
  }

  // Since visible is fixed to true, the dialog shows whenever WidgetDialog is composed, and
  // confirming does not call onDismissClick.
  AppDialog(
    visible = true,
    onConfirmClick = onConfirm,
    onDismissClick = onDismissClick,
    confirmText = stringResource(R.string.widget_hint_confirm),
    dismiss = stringResource(R.string.widget_hint_cancel),
    content = WidgetDialogLambdas.dialogContentLambda,
  )
}
