/*
 * Holds the two shapes of search screen state: an idle view that lists lexeme collections, and a
 * result view with separate visible and hidden lexeme lists. Each shape has its own EMPTY value.
 */
package io.avt.presentation.search

import androidx.compose.runtime.Immutable
import app.lexeme.LexemeCollectionVO
import app.lexeme.LexemeItem
import app.lexeme.LexemeVO
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableList.of

sealed interface SearchState {

    /**
     * Idle state with the list of lexeme collections and their learning status.
     */
    @Immutable
    data class IdleState(
        val isHintVisible: Boolean,
        val isLexemeCollectionShimmerVisible: Boolean,

        val lexemeCollections: ImmutableList<LexemeCollectionVO>,
    ) : SearchState {

        companion object {
            /**
             * Starting value: the hint and the collection shimmer are both off, and there are no
             * collections.
             */
            val EMPTY = IdleState(
                isHintVisible = false,
                isLexemeCollectionShimmerVisible = false,
                lexemeCollections = of(),
            )
        }

    }

    /**
     * State with the result lexemes and the hidden ones.
     */
    @Immutable
    data class ResultLexemesState(
        val lexemes: ImmutableList<LexemeItem>,
        val hiddenLexemes: ImmutableList<LexemeVO>,
    ) : SearchState {

        companion object {
            /**
             * Has no visible and no hidden lexemes.
             */
            val EMPTY = ResultLexemesState(
                lexemes = of(),
                hiddenLexemes = of(),
            )
        }

    }
}
