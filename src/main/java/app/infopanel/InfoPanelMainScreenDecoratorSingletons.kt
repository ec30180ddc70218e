/*
 * Holds a single decorator lambda that shows the internet problem warning with the given modifier.
 */
package app.infopanel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object InfoPanelMainScreenDecoratorSingletons {
    val decoratorLambda: @Composable (Modifier) -> Unit = { modifier ->
        InfoPanelInternetProblemWarning(modifier = modifier)
    }
}
