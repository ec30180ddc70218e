/*
 * One sense of a word with its examples, plus a placeholder form used while it loads.
 */
package io.avt.presentation.lexeme

import java.util.UUID

data class LexemeMeaning(
    val id: String,
    val partOfSpeech: String,
    val meaningText: String,
    val examples: List<UsageExample>,
    val isLoading: Boolean,
) {
    companion object {
        /**
         * Each call makes a fresh random id, so the two placeholders the mapper creates together
         * stay distinct.
         */
        fun createLoading(): LexemeMeaning =
            LexemeMeaning(
                id = UUID.randomUUID().toString(),
                partOfSpeech = "verb",
                meaningText = "Meaning loading.",
                examples = listOf(
                    UsageExample.placeholder,
                    UsageExample.placeholder,
                ),
                isLoading = true,
            )
    }
}
