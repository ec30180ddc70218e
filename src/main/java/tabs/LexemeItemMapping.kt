package tabs

import app.data.Language
import app.data.Lexeme
import app.data.sortedTranslationsOf
import io.avt.presentation.vocabulary.VocabularyLexemeVO
import solsalin.CardState

/**
 * A vocabulary row for the lexeme: capitalised lemma, "new" while its daily-training card is new
 * or x-new, and its first translation in the language (none when showTranslation is false).
 */
fun Lexeme.toLexemeItem(
    language: Language,
    isPlaying: Boolean,
    showTranslation: Boolean = true,
): VocabularyLexemeVO = VocabularyLexemeVO(
    id = id,
    lemma = lemma.replaceFirstChar { it.uppercase() },
    isNew = primaryTag?.index.let { it is CardState.New || it is CardState.XNew },
    isInFavorites = hasLearningTag,
    isPlaying = isPlaying,
    isInSolsaLin = hasPrimaryTag,
    isLoading = false,
    translation = if (showTranslation) sortedTranslationsOf(language).firstOrNull()?.text else null,
    isTransparent = false,
)
