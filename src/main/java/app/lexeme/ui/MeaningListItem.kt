/*
 * Renders one dictionary meaning as a Compose list item: part of speech, definition and usage
 * examples whose highlighted fragments are drawn in the accent color. MeaningListItem holds the
 * expanded state and passes it to every ExampleListItem. Expanding reveals translations and search
 * buttons. Regular examples come first; premium ones follow in a faded box with an upgrade button
 * on top. While data is loading, withLexemePlaceholder draws shimmer placeholders over the text.
 */
package app.lexeme.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.presentation.common.AppAnimatedVisibility
import app.presentation.common.AppDivider
import app.presentation.common.AppPremiumButton
import app.textutil.HighlightedText
import app.textutil.TextWithHighlight
import app.textutil.hasText
import app.theme.AppTheme
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import io.avt.presentation.lexeme.LexemeMeaning
import io.avt.presentation.lexeme.UsageExample

// Sample meaning data with one regular and one premium example.
@Composable
private fun CreateLexemeMeaningVO(): LexemeMeaning {
    // The first example is split into three fragments so that only "game" is flagged as
    // highlighted, which makes coloredExampleText paint just that word in the accent color.
    val examples = listOf(
        UsageExample(
            HighlightedText(
                listOf(
                    TextWithHighlight("Cheerful ", false),
                    TextWithHighlight("game", true),
                    TextWithHighlight(" in which at you will build and develop the farm", false)
                )
            ),
            HighlightedText(
                listOf(
                    TextWithHighlight("Cheerful ", false),
                    TextWithHighlight("game", true),
                    TextWithHighlight(" in which at you will build and develop the farm", false)
                )
            ),
            "audioUri",
            false,
            false
        ),
        UsageExample(
            HighlightedText.fromText("The cheerful music made everyone dance"),
            HighlightedText.fromText("The cheerful music made everyone dance"),
            "audioUri",
            false,
            true
        )
    )
    return LexemeMeaning("1", "adjective", "Noticeably happy and optimistic.", examples, false)
}

@Composable
fun MeaningListItem(
    vo: LexemeMeaning,
    onExpandExampleClick: () -> Unit,
    onSearchClick: (UsageExample) -> Unit,
    onPremiumClick: () -> Unit,
    initialExpanded: Boolean,
    hasPremium: Boolean,
    showPremium: Boolean
) {
    // remember reads initialExpanded only on first composition, so later changes to that parameter
    // do not reset an item the user has already toggled.
    var isExpanded by remember { mutableStateOf(initialExpanded) }
    // Passing this source with indication = null below makes the whole column tappable without a
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // animateContentSize animates the height change when translations and search buttons appear or
    // disappear on toggle.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .animateContentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !vo.isLoading,
                onClick = {
                    isExpanded = !isExpanded
                    if (isExpanded) onExpandExampleClick()
                }
            )
    ) {
        // While vo.isLoading is true, the placeholder modifier covers this text with a shimmering
        // block tinted from the text color.
        Text(
            text = vo.partOfSpeech,
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.titleMedium,
            modifier = Modifier.withLexemePlaceholder(
                vo.isLoading,
                AppTheme.colors.primaryText
            )
        )

        Text(
            text = vo.meaningText,
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.bodyMedium,
            modifier = Modifier
                .padding(top = 10.dp)
                .withLexemePlaceholder(vo.isLoading, AppTheme.colors.secondaryText)
        )

        // Non-premium examples are always listed, whatever showPremium and hasPremium say.
        vo.examples.filterNot { it.isPremium }.forEach { exampleVo ->
            ExampleListItem(
                example = exampleVo,
                isExpanded = isExpanded,
                hasPremium = hasPremium,
                onSearchClick = onSearchClick,
                onPremiumClick = onPremiumClick
            )
        }

        // When showPremium is false, premium examples and the upgrade button are left out
        // completely rather than dimmed.
        if (showPremium) {
            Box {
                // Without premium this column is faded top to bottom by dimIfDisabled, on top of
                // the 0.5 alpha that ExampleListItem applies to each locked example.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .dimIfDisabled(!hasPremium)
                ) {
                    vo.examples.filter { it.isPremium }.forEach { exampleVo ->
                        ExampleListItem(
                            example = exampleVo,
                            isExpanded = isExpanded,
                            hasPremium = hasPremium,
                            onSearchClick = onSearchClick,
                            onPremiumClick = onPremiumClick
                        )
                    }
                }

                // Box stacking puts the upgrade button over the bottom of the faded premium
                // examples, shown only to users without premium and only while expanded.
                AppAnimatedVisibility(
                    visible = !hasPremium && isExpanded,
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) {
                    AppPremiumButton(
                        text = stringResource(R.string.screen_lexeme_premium_get_more),
                        onClick = onPremiumClick
                    )
                }
            }
        }
        AppDivider(!isExpanded)
    }
}

/**
 * Stateless: expansion comes from the parent, so every example in one meaning opens and closes
 * together.
 */
@Composable
fun ExampleListItem(
    example: UsageExample,
    isExpanded: Boolean,
    hasPremium: Boolean,
    onSearchClick: (UsageExample) -> Unit,
    onPremiumClick: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .animateContentSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .alpha(if (example.isPremium && !hasPremium) 0.5f else 1f)
        ) {
            Text(
                text = example.exampleText.coloredExampleText(),
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.bodySmall,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .withLexemePlaceholder(example.isLoading, AppTheme.colors.primaryText)
            )

            val translateText = example.exampleTranslationText
            // The translation appears only when expanded, not loading, non-empty, and either the
            // example is not premium or the user has premium.
            if (isExpanded && !example.isLoading && translateText.hasText() && (!example.isPremium || hasPremium)) {
                Text(
                    text = translateText!!.coloredExampleText(),
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.bodySmall,
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 5.dp)
                )
            }
        }

        // The search button uses the same lock rule but does not check loading, so an expanded
        // loading example still shows it.
        if (isExpanded && (!example.isPremium || hasPremium)) {
            IconButton(onClick = { onSearchClick(example) }) {
                Icon(painter = painterResource(R.drawable.search), contentDescription = null)
            }
        }
    }
}

/**
 * Walks the fragments in order and appends each one, wrapping highlighted ones in an
 * accent-colored span. For the sample data the result is one string with only "game" colored. It
 * is composable because it reads AppTheme colors.
 */
@Composable
private fun HighlightedText.coloredExampleText(): AnnotatedString =
    buildAnnotatedString {
        subtexts.forEach { subtext ->
            val text = subtext.text
            if (subtext.isHighlighted) {
                withStyle(SpanStyle(color = AppTheme.colors.accent.primary)) {
                    append(text)
                }
            } else {
                append(text)
            }
        }
    }

// Fades the content with a vertical alpha gradient; the layer makes the DstIn blend apply to this content only.
private fun Modifier.dimIfDisabled(disabled: Boolean): Modifier {
    // When enabled, the modifier chain is returned untouched, so no extra layer is created.
    if (!disabled) {
        return this
    }
    return this
        .graphicsLayer { alpha = 0.99f }
        .drawWithContent {
            drawContent()
            // DstIn keeps the drawn content scaled by the gradient's alpha: the top stays at 60%
            // opacity and the bottom becomes fully transparent. Halfway down, for example, content
            // is at 0.3 opacity.
            drawRect(
                Brush.verticalGradient(
                    colors = listOf(Color.Black.copy(alpha = 0.6f), Color.Transparent),
                    startY = 0f, endY = size.height
                ),
                blendMode = BlendMode.DstIn
            )
        }
}

/**
 * Shows a rounded placeholder in the given color at 10% alpha, with a shimmer at 30% alpha. The
 * shimmer runs a 2000 ms tween and reverses each cycle, so the sweep moves back and forth. With
 * visible false, the content draws normally.
 */
@Composable
fun Modifier.withLexemePlaceholder(visible: Boolean, color: Color): Modifier =
    placeholder(
        visible = visible,
        color = color.copy(alpha = 0.1f),
        shape = RoundedCornerShape(4.dp),
        highlight = PlaceholderHighlight.shimmer(
            highlightColor = color.copy(alpha = 0.3f),
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 2000, easing = LinearOutSlowInEasing),
                repeatMode = RepeatMode.Reverse
            )
        )
    )
