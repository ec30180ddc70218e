package io.avt.presentation.vocabulary

import app.data.Language
import app.data.Lexeme
import app.textutil.toImmutableList
import com.google.common.collect.ImmutableList
import tabs.toLexemeItem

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
        val predictedLexemeIdsSet = traineeLexemes.map { it.id }.toSet()
        val newLexemeIdsSet = traineeNewLexemes.map { it.id }.toSet()
        val predictedLexemes = traineeLexemes.filter { it.id !in newLexemeIdsSet }

        val lexemes = traineeNewLexemes
            .map {
                // Translation shows only for ids absent from traineeLexemes. E.g. trainee ids
                // {1,2}, new ids {2,3}: first list holds 2 without translation and 3 with it;
                // second list holds 1.
                it.toLexemeItem(language, false, showTranslation = it.id !in predictedLexemeIdsSet)
            }
            .sortedBy { it.lemma }
            .toImmutableList()
        val newLexemes = predictedLexemes
            .map { it.toLexemeItem(language, false, showTranslation = true) }
            .sortedBy { it.lemma }
            .toImmutableList()

        lexemes to newLexemes
    } else {
        val lexemes = traineeLexemes
            .map {
                it.toLexemeItem(language, false, showTranslation = false)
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

/**
 * The rows of a playlist page. While its playlist plays, the first list holds the page's lexemes
 * that the player has (marked playing) and the second the page's lexemes added since (not in the
 * player yet); otherwise the first list holds them all and the second is empty. Each is sorted by
 * lemma, and an id appears in one list only.
 */
internal fun buildLexemeLists(
    isPlaying: Boolean,
    lexemes: ImmutableList<Lexeme>,
    playerLexemes: ImmutableList<Lexeme>,
    language: Language,
): Pair<ImmutableList<VocabularyLexemeVO>, ImmutableList<VocabularyLexemeVO>> {
    if (!isPlaying) {
        val items = lexemes.map { it.toLexemeItem(language, false) }.sortedBy { it.lemma }.toImmutableList()
        return items to ImmutableList.of()
    }
    val playerLexemeIds = playerLexemes.map { it.id }.toSet()
    val (playing, other) = lexemes.partition { it.id in playerLexemeIds }
    val items = playing.map { it.toLexemeItem(language, true) }.sortedBy { it.lemma }.toImmutableList()
    val otherItems = other.map { it.toLexemeItem(language, false) }.sortedBy { it.lemma }.toImmutableList()
    return items to otherItems
}

/**
 * A completed training hides the button and an upload shows it loading. While the page's
 * playlist plays, the button offers a reload when the page has lexemes the player lacks (or none
 * of its rows plays) and is hidden otherwise; when another or no playlist plays, it offers play.
 */
internal fun calculatePlayButtonState(
    isPlaying: Boolean,
    isCompleted: Boolean,
    isLoading: Boolean,
    hasOtherItems: Boolean,
    hasPlayingItem: Boolean,
): VocabularyPageTrainingVO.PlayButtonState = when {
    isCompleted -> VocabularyPageTrainingVO.PlayButtonState.Gone
    isLoading -> VocabularyPageTrainingVO.PlayButtonState.Loading
    !isPlaying -> VocabularyPageTrainingVO.PlayButtonState.Play
    hasOtherItems || !hasPlayingItem -> VocabularyPageTrainingVO.PlayButtonState.Reload
    else -> VocabularyPageTrainingVO.PlayButtonState.Gone
}
