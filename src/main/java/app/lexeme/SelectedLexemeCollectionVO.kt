/*
 * Holds the selected collection with its list items and its hidden lexemes.
 */
package app.lexeme

import app.lexeme3.LexemeCollectionId
import com.google.common.collect.ImmutableList

data class SelectedLexemeCollectionVO(
    val lexemeCollectionId: LexemeCollectionId,
    val isRecommended: Boolean,
    val title: String,
    val lexemes: ImmutableList<LexemeItem>,
    val hiddenLexemes: ImmutableList<LexemeVO>,
) {
    /**
     * Checks only the LexemeVO entries in lexemes and ignores hiddenLexemes; an empty list gives
     * true.
     */
    val hasNoVocabularyLexemes: Boolean
        get() = lexemes.filterIsInstance<LexemeVO>().none { lexemeVO ->
            lexemeVO.isInVocabulary
        }
}
