/*
 * Converts a stored entry and its meanings into the display model for one language, building each
 * example as highlighted text with an optional highlighted translation.
 */
package io.avt.presentation.lexeme

import app.data.Example
import app.data.Language
import app.data.LearningLevel
import app.data.LexemeWithMeanings
import app.data.sortedTranslationsOf
import app.data.translationText
import app.textutil.HighlightedText

fun LexemeWithMeanings.toLexeme(currentLanguage: Language): Lexeme {
    // With no stored meanings, two loading placeholders stand in, so the screen shows skeletons
    // rather than an empty list.
    val meanings = if (this.meanings.isNotEmpty()) {
        this.meanings.map { meaning ->
            LexemeMeaning(
                id = meaning.id,
                partOfSpeech = meaning.partOfSpeech,
                meaningText = meaning.text,
                examples = meaning.examples
                    .sortedBy { it.isPremium }
                    .map { toUsageExample(it, this, currentLanguage) },
                isLoading = false,
            )
        }
    } else {
        listOf(
            LexemeMeaning.createLoading(),
            LexemeMeaning.createLoading()
        )
    }
    return Lexeme(
        id = id,
        lemma = lemma,
        transcription = transcription,
        isInVocabulary = hasCollocationTag,
        isInFavorites = hasLearningTag,
        isLoading = false,
        level = LearningLevel.fromScore(rank),
        meanings = meanings,
        translations = sortedTranslationsOf(
            currentLanguage
        ).map { it.text },
    )
}

private fun toUsageExample(
    example: Example,
    lexemeWithMeanings: LexemeWithMeanings,
    language: Language,
): UsageExample {
    // Inflections and lemma, joined by a comma, are the highlight patterns for the dash-prefixed
    // example.
    return UsageExample(
        exampleText = HighlightedText.fromPatterns(
            text = "— " + example.text,
            patterns = lexemeWithMeanings.inflections + ", " + lexemeWithMeanings.lemma
        ),
        audioUri = example.audioUri,
        exampleTranslationText = translationText(example, language)?.let { x ->
            if (x.isNotEmpty()) {
                HighlightedText.fromMarkup("— $x")
            } else {
                // An empty translation becomes null like a missing one, so callers cannot tell the
                // two apart.
                null
            }
        },
        isPremium = example.isPremium,
        isLoading = false,
    )
}
