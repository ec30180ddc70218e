/*
 * Holds what a vocabulary training page shows: the play button's state, two lists of lexeme rows,
 * and whether adding to favorites and the two hints are offered.
 */
package io.avt.presentation.vocabulary

import app.textutil.toImmutableList
import com.google.common.collect.ImmutableList

data class VocabularyPageTrainingVO(
    val playButtonState: PlayButtonState,
    val lexemes: ImmutableList<VocabularyLexemeVO>,
    val newLexemes: ImmutableList<VocabularyLexemeVO>,
    val canAddToFavorites: Boolean,
    val isHintVisible: Boolean,
    val isWidgetHintVisible: Boolean,
) {
    enum class PlayButtonState {
        Gone, Loading, Play, Reload
    }

    companion object {
        /**
         * Starting state before data arrives: button hidden, first list filled with loading
         * placeholders, second list empty, every flag off.
         */
        fun empty() = VocabularyPageTrainingVO(
            playButtonState = PlayButtonState.Gone,
            lexemes = VocabularyLexemeVO.createLoadingList().toImmutableList(),
            newLexemes = ImmutableList.of(),
            canAddToFavorites = false,
            isHintVisible = false,
            isWidgetHintVisible = false
        )
    }
}
