/*
 * Describes one vocabulary list row with its display flags. The companion makes five placeholder
 * rows marked loading, each with a random UUID id, a random lemma and translation of 5 to 10
 * letters, and every other flag false.
 */
package io.avt.presentation.vocabulary

import java.util.UUID

data class VocabularyLexemeVO(
    val id: String,
    val lemma: String,
    val isNew: Boolean,
    val isInFavorites: Boolean,
    val isPlaying: Boolean,
    val isInSolsaLin: Boolean,
    val isLoading: Boolean,
    val translation: String?,
    val isTransparent: Boolean,
) {
    companion object {

        private fun createLoadingLexeme(): VocabularyLexemeVO {
            fun randomWord(): String {
                val length = (5..10).random()
                return (1..length)
                    .map { ('a'..'z').random() }
                    .joinToString("")
            }
            return VocabularyLexemeVO(
                id = UUID.randomUUID().toString(),
                lemma = randomWord(),
                isNew = false,
                isInFavorites = false,
                isPlaying = false,
                isInSolsaLin = false,
                isLoading = true,
                translation = randomWord(),
                isTransparent = false,
            )
        }

        /**
         * Returns a plain List, unlike HiddenLexemeListVO.createLoadingState, which wraps its rows
         * in an ImmutableList.
         */
        fun createLoadingList(): List<VocabularyLexemeVO> = (0 until 5).map { createLoadingLexeme() }
    }
}
