/*
 * Display model of one word entry, with a loading flag so a screen can show a placeholder until
 * mapped data arrives.
 */
package io.avt.presentation.lexeme

import app.data.LearningLevel

data class Lexeme(
    val id: String,
    val lemma: String,
    val transcription: String,
    val isInFavorites: Boolean,
    val isInVocabulary: Boolean,
    val isLoading: Boolean,
    val level: LearningLevel?,
    val meanings: List<LexemeMeaning>,
    val translations: List<String>,
) {
    companion object {
        /**
         * Keeps the real id while every text field holds placeholder text, so a loading entry
         * still matches its item.
         */
        fun createLoading(id: String): Lexeme =
            Lexeme(
                id = id,
                lemma = "Lemma loading...",
                transcription = "Transcription loading...",
                isInFavorites = false,
                isInVocabulary = false,
                isLoading = true,
                level = null,
                meanings = listOf(LexemeMeaning.createLoading()),
                translations = listOf("Translations loading..."),
            )
    }
}
