package app.presentation.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import app.zalnetor.avt.R

/**
 * Back button text is localized; the icon is the shared arrow lambda.
 */
@Composable
fun AppButtonBack(
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier
) = AppButton(
    text = stringResource(R.string.button_back_text),
    modifier = modifier,
    enabled = enabled,
    onClick = onClick,
    icon = AppButtonBackSingletons.backIconLambda
)
