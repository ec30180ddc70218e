/*
 * Renders the back face of a player track pager item: a quoted example translation stacked
 * directly above a comma-joined line of lexeme translations, both pinned toward the bottom of a
 * full-size ConstraintLayout. The public composable sets up the constraints and hands each part to
 * a private composable. The lexeme text is anchored to the parent's bottom, and the example is
 * anchored to the lexeme text's top.
 */
package app.player.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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
 * Shows a quotation-mark icon, tinted with the secondary text color, above the example text, both
 * start-aligned in a top-arranged column.
 */
@Composable
private fun ExampleTranslation(
    text: AnnotatedString,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        Arrangement.Top,
        Alignment.Start
    ) {

        Image(
            painter = painterResource(id = R.drawable.quotation_mark),
            contentDescription = stringResource(id = R.string.screen_player_icon_quota_description),
            colorFilter = ColorFilter.tint(AppTheme.colors.text.secondary)
        )

        // Long examples are cut to eight lines with a trailing ellipsis.
        AppText(
            modifier = Modifier.padding(top = 8.dp),
            text = text,
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.regular,
            fontWeight = AppTheme.typography.body.regular.fontWeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 8
        )

    }
}

@Composable
private fun LexemeTranslations(lexemeTranslations: List<String>, modifier: Modifier) {
    // joinToString separates items with ", " by default, so ["run", "jog"] becomes "run, jog".
    val text: String = lexemeTranslations.joinToString()
    Text(
        modifier = modifier,
        text = text,
        color = AppTheme.colors.text.primary,
        style = AppTheme.typography.title.medium(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
fun PlayerTrackPagerItemBack(
    exampleTranslationText: AnnotatedString,
    lexemeTranslations: List<String>,
    modifier: Modifier = Modifier
) {

    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Both references are created together, so each constrainAs block below can refer to the
        // other element.
        val (exampleRef, lexemeRef) = createRefs()

        ExampleTranslation(exampleTranslationText
            , modifier = Modifier
                .wrapContentSize()
                .constrainAs(exampleRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Because the example hangs off the lexeme text's top, the example moves up
                    // when the lexeme text wraps to a second line.
                    bottom.linkTo(lexemeRef.top)
                })

        // The top padding is applied before constrainAs, so it becomes part of this element's
        // bounds and forms the gap between the two texts.
        LexemeTranslations(lexemeTranslations = lexemeTranslations, modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(top = PlayerDimens.translationSpacing())
            .constrainAs(lexemeRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            })

    }
}
