/*
 * Keeps composable lambdas as vals of an object, so each is created once and the same instance is
 * passed on every recomposition. labelLambda is the caption content for the panel's upper animated
 * block, and previewLambda stacks sample panels.
 */
package app.zalnetor.learningprogress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.theme.AppTheme
import org.threeten.bp.LocalDate as CalendarDate

object Singletons {
    val labelLambda: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Text(text = stringResource(R.string.screen_lexeme_repeatinterval_label),
            modifier = Modifier.padding(bottom = 20.dp),
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.label.small)
    }

    /**
     * There are three samples: one at default width, one 200dp wide, and one collapsed where only
     * the bar shows. Each has a 14-day interval (bar step 5) and a next review date after the
     * current date, so its label shows a day and month.
     */
    val previewLambda: @Composable (BoxScope.() -> Unit) = {
        learningProgressPanel(LearningProgressVO(CalendarDate.of(2023, 12, 24),
            CalendarDate.of(2021, 12, 24), 14, true, true, true)) { }
        learningProgressPanel(LearningProgressVO(CalendarDate.of(2023, 12, 24),
                CalendarDate.of(2021, 12, 24), 14, true, true, true),
            Modifier.width(200.dp)) { }
        learningProgressPanel(LearningProgressVO(CalendarDate.of(2023, 12, 24),
            CalendarDate.of(2021, 12, 24), 14, true, false, true)) { }
    }
}
