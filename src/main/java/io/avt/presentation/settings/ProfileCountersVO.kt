/*
 * Counts the words in the user's vocabulary, zero by default.
 */
package io.avt.presentation.settings

data class ProfileCountersVO(
    val wordsInVocabulary: Int,
) {
    companion object {
        val DEFAULT = ProfileCountersVO(wordsInVocabulary = 0)
    }
}
