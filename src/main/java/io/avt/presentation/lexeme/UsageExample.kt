/*
 * One example sentence with an optional highlighted translation, an audio location and a premium
 * flag.
 */
package io.avt.presentation.lexeme

import app.textutil.HighlightedText

data class UsageExample(
    val exampleText: HighlightedText,
    val exampleTranslationText: HighlightedText?,
    val audioUri: String,
    val isLoading: Boolean,
    val isPremium: Boolean,
) {
    companion object {
        /**
         * A single shared instance, marked loading, with an empty audio location; the meaning
         * placeholder lists it twice.
         */
        val placeholder: UsageExample =
            UsageExample(
                exampleText = HighlightedText.fromText("There will be example for this word."),
                exampleTranslationText = HighlightedText.fromText("There will be example for this word."),
                audioUri = "",
                isLoading = true,
                isPremium = false,
            )
    }
}
