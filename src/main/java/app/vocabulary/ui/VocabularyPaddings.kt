/*
 * Shared padding modifiers for the vocabulary screen's top and bottom blocks, built once from
 * theme spacing on first access.
 */
package app.vocabulary.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

object VocabularyPaddings {
    /**
     * Medium spacing minus large spacing, used as the bottom block's end padding.
     */
    private val tabOffset: Dp = AppTheme.spacing.md - AppTheme.spacing.lg

    val topModifier: Modifier = Modifier.fillMaxWidth().padding(
        start = AppTheme.spacing.md,
        end = AppTheme.spacing.lg,
        bottom = AppTheme.spacing.md
    )

    val bottomModifier: Modifier = Modifier.padding(top = AppTheme.spacing.md, end = tabOffset)
}
