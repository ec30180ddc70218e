/*
 * Holds two composable lambdas on a singleton: one passes the given color filter straight to
 * AppLoadingImage, the other lays out two AppButtonLogout calls in a column scope.
 */
package app.presentation.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

object AppButtonSignoutComposables {

    val colorFilterContent: @Composable (ColorFilter) -> Unit = { colorFilter ->
        AppLoadingImage(colorFilter)
    }

    /**
     * Shows both signingOut states, false then true, each enabled with a no-op click handler and a
     * bare Modifier.
     */
    private val previewContent: @Composable ColumnScope.() -> Unit = {
        AppButtonLogout(
            signingOut = false,
            enabled = true,
            modifier = Modifier,
            onClick = {}
        )
        AppButtonLogout(
            signingOut = true,
            enabled = true,
            modifier = Modifier,
            onClick = {}
        )
    }
}
