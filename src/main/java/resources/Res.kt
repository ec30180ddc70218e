package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The string resource with this id, read in composition.
 */
@Composable
fun Int.res(): String = stringResource(this)
