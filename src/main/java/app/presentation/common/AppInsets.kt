/*
 * Sets the status and navigation bar colours through the system UI controller and wraps screen
 * content in a transparent surface padded clear of the navigation bar.
 */
package app.presentation.common

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun ApplyAppBarColors(statusBarColor: Color, navigationBarColor: Color, androidUseDarkIcons: Boolean) {
    val api = rememberSystemUiController()
    // Keyed only on the controller, so the colours are applied when this enters composition or the
    // controller changes; onDispose restores nothing.
    DisposableEffect(api) {
        api.setStatusBarColor(statusBarColor, androidUseDarkIcons)
        api.setNavigationBarColor(navigationBarColor, androidUseDarkIcons)
        onDispose { }
    }
}

@Composable
fun AppInsetsContent(content: @Composable () -> Unit) {
    val backgroundColor = Color.Transparent
    // Transparent status bar, black navigation bar and light icons, since useDarkIcons is false.
    ApplyAppBarColors(Color.Transparent, Color.Black, false)
    Surface(
        modifier = Modifier.navigationBarsPadding(),
        color = backgroundColor,
        content = { content() }
    )
}
