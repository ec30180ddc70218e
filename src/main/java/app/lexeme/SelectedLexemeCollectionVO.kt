package app.lexeme

import app.lexeme3.LexemeCollectionId
import com.google.common.collect.e0_2

data class SelectedLexemeCollectionVO(
    val lexemeCollectionId: LexemeCollectionId,
    val isRecommended: Boolean,
    val title: String,
    val lexemes: e0_2<LexemeItem>,
    val hiddenLexemes: e0_2<LexemeVO>,
) {
    /**
     * Also true when lexemes is empty or holds no LexemeVO at all.
     */
    val hasNoVocabularyLexemes: Boolean
        get() = lexemes.filterIsInstance<LexemeVO>().none { lexemeVO ->
            lexemeVO.isInVocabulary
        }
}
