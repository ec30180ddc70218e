/*
 * Keeps two composable lambdas as shared values: an arrow icon tinted by the given filter, and an
 * AppButtonBack whose click does nothing.
 */
package app.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R

object AppButtonBackSingletons {
    /**
     * Being an object property, it is created once, so all callers receive the same lambda
     * instance.
     */
    val backIconLambda: @Composable (ColorFilter) -> Unit = { colorFilter ->
        Image(
            painter = painterResource(R.drawable.arrow_left),
            contentDescription = stringResource(R.string.button_back_description),
            colorFilter = colorFilter
        )
    }
    val previewLambda: @Composable BoxScope.() -> Unit = {
        AppButtonBack(onClick = {})
    }
}
