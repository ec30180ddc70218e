/*
 * Describes the hidden-lexemes list screen as its rows plus three visibility flags. The companion
 * also builds a placeholder state of five loading rows with random text, so the list can be drawn
 * before real data arrives.
 */
package io.avt.presentation.vocabulary

import java.util.UUID
import com.google.common.collect.ImmutableList
import app.textutil.toImmutableList

data class HiddenLexemeListVO(
    val lexemes: ImmutableList<LexemeVO>,
    val isHintVisible: Boolean,
    val isHintEmptyVisible: Boolean,
    val isEmptyStateVisible: Boolean,
) {
    data class LexemeVO(
        val id: String,
        val lemma: String,
        val isLoading: Boolean,
        val translation: String?,
    )

    /**
     * True if at least one row is a placeholder; false for an empty list.
     */
    fun hasLoadingLexemes(): Boolean = lexemes.any { it.isLoading }

    companion object {

        private fun createLoadingLexeme(): LexemeVO {
            fun randomWord(): String {
                // The range is inclusive, so each placeholder word has 5 to 10 random letters from
                // a to z; for example, a length of 7 gives seven letters.
                val length = (5..10).random()
                return (1..length)
                    .map { ('a'..'z').random() }
                    .joinToString("")
            }

            return LexemeVO(
                id = UUID.randomUUID().toString(),
                lemma = randomWord(),
                isLoading = true,
                translation = randomWord(),
            )
        }

        /**
         * We show 5 lexemes in a loading state.
         */
        fun createLoadingState(): HiddenLexemeListVO {
            val lexemes = (0 until 5).map { createLoadingLexeme() }.toImmutableList()
            return HiddenLexemeListVO(
                lexemes = lexemes,
                isHintVisible = false,
                isHintEmptyVisible = false,
                isEmptyStateVisible = false,
            )
        }
    }
}
