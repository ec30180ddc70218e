/*
 * Keeps composable lambdas as object properties, so each is built once and the same instance is
 * reused. One is the body of WidgetDialog: a centred hint message above a sample word drawn on the
 * themed hint background. The other composes a whole WidgetDialog in dark theme with a no-op
 * dismiss.
 */
package widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.contentPadding
import app.theme.AppTheme

internal object WidgetDialogLambdas {
  /**
   * It has a ColumnScope receiver, so it can only be called inside a Column or similar scope, and
   * it ignores that scope.
   */
  val previewLambda: @Composable ColumnScope.() -> Unit = {
    WidgetDialog(
      isDarkTheme = true,
      onDismissClick = {},
    )
  }

  /**
   * A plain composable with no receiver, passed as AppDialog's content. Its horizontal padding is
   * the shared contentPadding value.
   */
  val dialogContentLambda = @Composable {
    Column(
      modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(horizontal = contentPadding),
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

      // Unlike the sample in WidgetHintContent, this one shows the fixed text "example" and has no
      // click handler, so pinning happens only through the dialog's confirm button.
      WordExample(modifier = Modifier.background(
        color = AppTheme.colors.hint.background,
        shape = AppTheme.shapes.medium),
        text = "example")
    }
  }
}
