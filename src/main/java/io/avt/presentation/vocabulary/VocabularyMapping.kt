package io.avt.presentation.vocabulary

import app.data.Language
import app.data.Lexeme
import app.textutil.toImmutableList
import com.google.common.collect.ImmutableList
import mapping.LexemeTranslator

internal fun toTrainingPages(
    enableVocabularyTrainingSplitting: Boolean,
    traineeLexemes: ImmutableList<Lexeme>,
    traineeNewLexemes: ImmutableList<Lexeme>,
    language: Language
) = splitLexemes(
    enableVocabularyTrainingSplitting, traineeLexemes, traineeNewLexemes, language
)

internal fun playButtonStateFor(
    enableVocabularyTrainingSplitting: Boolean,
    templateIsLoaded: Boolean,
    templateHasError: Boolean,
    isLoading: Boolean,
    hasNewLexemes: Boolean,
    hasLexemes: Boolean
) = computePlayButtonState(
    enableVocabularyTrainingSplitting,
    templateIsLoaded,
    templateHasError,
    isLoading,
    hasNewLexemes,
    hasLexemes
)

private fun splitLexemes(
    enableVocabularyTrainingSplitting: Boolean,
    traineeLexemes: ImmutableList<Lexeme>,
    traineeNewLexemes: ImmutableList<Lexeme>,
    language: Language,
): Pair<ImmutableList<VocabularyLexemeVO>, ImmutableList<VocabularyLexemeVO>> {
    // With splitting, the first list comes from traineeNewLexemes and the second from
    // traineeLexemes minus any id also in traineeNewLexemes, so a shared id appears only once.
    return if (enableVocabularyTrainingSplitting) {
        val predictedLexemeIdsSet = traineeLexemes.map { it.lexemeId }.toSet()
        val newLexemeIdsSet = traineeNewLexemes.map { it.lexemeId }.toSet()
        val predictedLexemes = traineeLexemes.filter { it.lexemeId !in newLexemeIdsSet }

        val lexemes = traineeNewLexemes
            .map {
                // Translation shows only for ids absent from traineeLexemes. E.g. trainee ids
                // {1,2}, new ids {2,3}: first list holds 2 without translation and 3 with it;
                // second list holds 1.
                LexemeTranslator(it, language, showTranslation = it.lexemeId !in predictedLexemeIdsSet)
            }
            .sortedBy { it.lemma }
            .toImmutableList()
        val newLexemes = predictedLexemes
            .map { LexemeTranslator(it, language, showTranslation = true) }
            .sortedBy { it.lemma }
            .toImmutableList()

        lexemes to newLexemes
    } else {
        val lexemes = traineeLexemes
            .map {
                LexemeTranslator(it, language, showTranslation = false)
            }
            .sortedBy { it.lemma }
            .toImmutableList()
        val newLexemes = ImmutableList.of<VocabularyLexemeVO>()

        lexemes to newLexemes
    }
}

private fun computePlayButtonState(
    enableVocabularyTrainingSplitting: Boolean,
    templateIsLoaded: Boolean,
    templateHasError: Boolean,
    isLoading: Boolean,
    hasNewLexemes: Boolean,
    hasLexemes: Boolean
): VocabularyPageTrainingVO.PlayButtonState {
    // Order matters: a missing or failed template hides the button even while loading.
    if (!templateIsLoaded || templateHasError) return VocabularyPageTrainingVO.PlayButtonState.Gone

    if (isLoading) return VocabularyPageTrainingVO.PlayButtonState.Loading

    return if (
        enableVocabularyTrainingSplitting &&
        (hasNewLexemes || hasLexemes)
    ) {
        VocabularyPageTrainingVO.PlayButtonState.Reload
    } else if (!enableVocabularyTrainingSplitting) {
        VocabularyPageTrainingVO.PlayButtonState.Play
    } else {
        VocabularyPageTrainingVO.PlayButtonState.Gone
    }
}
