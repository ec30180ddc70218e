/*
 * Wraps AppButton with a Google logo icon, which is replaced by the loading image while loading is
 * true.
 */
package app.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.zalnetor.avt.R

@Composable
fun AppButtonSigninWithGoogle(
  label: String,
  loading: Boolean,
  enabled: Boolean,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  // AppButton gets the loading state only when the button is enabled. The icon below switches on
  // loading alone.
  val loadingState = enabled && loading
  // Clicks are dropped while loading, whatever AppButton itself does with them.
  return AppButton(
    text = label,
    modifier = modifier,
    enabled = enabled,
    loading = loadingState,
    onClick = { if (!loading) onClick() },
    icon = { colorFilter ->
      if (loading) AppLoadingImage(colorFilter)
      else Image(
        painter = painterResource(id = R.drawable.google),
        contentDescription = "",
        colorFilter = colorFilter
      )
    },
  )
}
