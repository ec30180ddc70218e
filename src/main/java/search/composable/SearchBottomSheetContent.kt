/*
 * Builds the body of a search bottom sheet as one column: an optional counter message at the top,
 * a lexeme list filled from the selected collection state, and a "next" button at the bottom. The
 * caller's counter goes to both the message and the button. The button appears only when the
 * counter drops from a nonzero value to zero. Clicking it hides the button and the message through
 * local remembered state, then forwards to the caller's onNextClick.
 */
package search.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.zalnetor.avt.R
import app.data.LearningLevel
import app.lexeme.LexemeVO
import app.lexeme.SelectedLexemeCollectionVO
import app.presentation.common.AppButton
import app.presentation.common.AppButtonShimmerEffect
import app.presentation.common.AppSpacer
import app.presentation.common.AppTextTitleSmallInlineContent
import app.textutil.HighlightedText
import app.textutil.toAnnotatedString
import app.theme.AppTheme

/**
 * Shows the button on a counter transition, not on the counter's value. If the sheet opens with
 * counter already 0, oldCounter also starts at 0, so the button never appears.
 */
@Composable
private fun NextButton(counter: Int, onNextClick: () -> Unit, modifier: Modifier) {
    /**
     * Whether the final next button is shown
     */
    var showNext by remember { mutableStateOf(false) }
    /**
     * Previous counter value, used to detect when the counter reaches zero
     */
    var oldCounter by remember { mutableStateOf(counter) }
    /**
     * Init fade in effect as soon we have the last counter here
     */
    LaunchedEffect(counter) {
        // Example: counter goes 3, then 2, then 0. The effect for 0 sees oldCounter 2 and shows
        // the button. A later recomposition with 0 again does not relaunch the effect.
        if (counter == 0 && oldCounter != 0) { showNext = true }
        // Updated after the check, so the next launch compares against this value. After a click
        // hides the button, it returns only if the counter becomes nonzero and then zero again.
        oldCounter = counter
    }
    /**
     * Column for the button
     */
    Column(
        modifier = modifier.animateContentSize()
    ) {
        // The fade and the scale both run over 1000 ms. animateContentSize on the enclosing column
        // lets the column grow smoothly while the button appears.
        AnimatedVisibility(
            visible = showNext,
            enter = fadeIn(animationSpec = tween(1000)) + scaleIn(animationSpec = tween(1000)),
        ) {
            /**
             * Button area
             */
            Box(
                modifier = Modifier.wrapContentSize().padding(
                    top = AppTheme.spacing.medium / 2,
                    bottom = AppTheme.spacing.medium
                )
            ) {
                AppButtonShimmerEffect (
                    durationMillis = 1000,
                ) {
                    // showNext is cleared before the callback, so the button disappears even if
                    // the caller leaves the counter at zero.
                    AppButton(
                        text = stringResource(R.string.screen_player_notenough_counter_finish_button),
                        modifier = Modifier,
                        onClick = {
                            showNext = false
                            onNextClick()
                        }
                    )
                }
            }
        }
    }
}

/**
 * Picks between two texts by the counter's sign. Any counter above 0 gets the formatted count, and
 * 0 or below gets the finish text.
 */
@Composable
private fun NotEnoughLexemesToAddMessage(counter: Int) {
    /**
     * The message above vocabulary list
     */
    val message = if (counter > 0) {
        // The counter is formatted into the string, so with 4 the message carries the text "4".
        stringResource(R.string.screen_player_notenough_counter, counter)
    } else {
        stringResource(R.string.screen_player_notenough_counter_finish)
    }
    // The counter's decimal text is passed as the pattern to mark inside whichever message was
    // chosen.
    val htext = HighlightedText.fromPatterns(message, counter.toString())
    // Marked parts take the theme's primary accent color through toAnnotatedString.
    AppTextTitleSmallInlineContent(
        text = htext.toAnnotatedString(AppTheme.colors.accent.primary),
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.spacing.medium, end = AppTheme.spacing.large)
    )
}

/**
 * showNotEnoughMessage is remembered without a key, so it is set from the first counter only. If
 * the sheet opens with counter 0, the message never shows, even if the counter later rises.
 */
@Composable
fun SearchBottomSheetContent(
    counter: Int,
    stateVO: SelectedLexemeCollectionVO,
    onLexemeClick: (String)->Unit,
    onAddToVocabularyClick: (LexemeVO) -> Unit,
    onHideClick: (LexemeVO) -> Unit,
    onUnhideClick: (LexemeVO) -> Unit,
    onLanguageLevelClick: (LearningLevel) -> Unit,
    onNextClick: ()->Unit,
) {
    /**
     * Show the message that the list has no more lexemes until the next button is clicked
     */
    var showNotEnoughMessage by remember { mutableStateOf(counter > 0) }
    // The list takes weight 1f, so it fills the height left over and the button stays at the
    // bottom of the sheet.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface.main, AppTheme.shapes.bottomSheet)
            .fillMaxSize()
    ) {
        /** ------------------------------------------
         * Top space
         *  ------------------------------------------ */
        AppSpacer(AppTheme.spacing.medium)
        /** ------------------------------------------
         * No more lexemes in bottom sheet message
         *  ------------------------------------------ */
        if (showNotEnoughMessage)
            // While visible, the message switches to its finish text once the counter reaches 0,
            // and stays until the next button is clicked.
            NotEnoughLexemesToAddMessage(counter = counter)
        /** ------------------------------------------
         * Lexemes
         *  ------------------------------------------ */
        val lexemes = stateVO.lexemes
        // The state fields are passed to SearchLexemeList by position, so their order must match
        // its parameter order. The -15 dp offset pulls the list up under the message.
        val hiddenLexemes = stateVO.hiddenLexemes
        /**
         * Title for the current selected sheet
         */
        val title = stateVO.title
        /**
         * Does user have no lexemes there yet or that vocabulary list is empty, never have lexemes?
         */
        val hasNoVocabularyLexemes = stateVO.hasNoVocabularyLexemes
        /**
         * Vocabulary list area
         */
        SearchLexemeList(
            lexemes,
            hiddenLexemes,
            title,
            hasNoVocabularyLexemes,
            onLexemeClick,
            onAddToVocabularyClick,
            onHideClick,
            onUnhideClick,
            onLanguageLevelClick,
            Modifier
                .weight(1f)
                .padding(start = AppTheme.spacing.medium, end = AppTheme.spacing.large)
                .offset(y = -15.dp)
                .fillMaxSize()
        )
        /** ------------------------------------------
         * Next button
         *  ------------------------------------------ */
        NextButton(
            counter = counter,
            onNextClick = {
                showNotEnoughMessage = false
                onNextClick()
            },
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
        )
    }
}
