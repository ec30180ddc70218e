/*
 * Lays out a full-size ConstraintLayout with an example block, which is a quotation-mark icon
 * above up to eight lines of text, and an optional caption hint below it.
 * PlayerTrackPagerItemFront makes both constraint refs, always composes ExampleText, and adds
 * TranslationsHint only when showExampleText is true. The same flag chooses where the example's
 * bottom is anchored. Both private helpers apply the modifier they receive, so the constraints
 * built here are what position them.
 */
package app.player.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.zalnetor.avt.R
import app.presentation.common.AppText
import app.theme.AppTheme

/**
 * The caller's modifier goes on the Column, so the constraints from PlayerTrackPagerItemFront
 * position the whole block. The icon and the text are centered horizontally.
 */
@Composable
private fun ExampleText(
    text: AnnotatedString,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Companion.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.quotation_mark),
            contentDescription = stringResource(R.string.screen_player_icon_quota_description),
            colorFilter = ColorFilter.Companion.tint(AppTheme.colors.text.secondary),
        )
        // The text sits 8dp below the icon. Anything past eight lines is cut with an ellipsis.
        AppText(
            text = text,
            modifier = Modifier.Companion.padding(top = 8.dp),
            color = AppTheme.colors.text.primary,
            fontSize = AppTheme.typography.body.regular.fontSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 8,
            style = AppTheme.typography.body.regular,
        )
    }
}

@Composable
fun PlayerTrackPagerItemFront(
    exampleText: AnnotatedString,
    showExampleText: Boolean,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier.fillMaxSize(),
    ) {
        // Both refs are created on every composition. translationsHintRef is only attached to a
        // composable when showExampleText is true.
        val (exampleTextRef, translationsHintRef) = createRefs()

        // The example sits on top of the hint when the hint is shown, otherwise on the parent's bottom
        ExampleText(
            exampleText,
            Modifier
                .wrapContentHeight()
                .constrainAs(exampleTextRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(if (showExampleText) translationsHintRef.top else parent.bottom)
                }
        )

        // This check uses the same flag as the example's bottom link. Keep the two matched so the
        // example is only anchored to the hint when the hint is composed.
        if (showExampleText) {
            TranslationsHint(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = PlayerDimens.translationsHintTopPadding)
                    .constrainAs(translationsHintRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
            )
        }
    }
}

/**
 * Shows the hint in secondary color in caption style, limited to two lines with an ellipsis.
 */
@Composable
private fun TranslationsHint(
    modifier: Modifier,
) {
    val hint = stringResource(R.string.screen_player_translation_hint)
    Text(
        text = hint,
        modifier = modifier,
        color = AppTheme.colors.text.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.caption.regular,
    )
}
