/*
 * Converts a search result into a non-loading hidden-list row with a capitalised lemma.
 */
package io.avt.presentation.vocabulary

import app.data.lexeme.SearchDao

internal fun SearchDao.SearchLexemesResult.toLexemeVO(): HiddenLexemeListVO.LexemeVO {
    return HiddenLexemeListVO.LexemeVO(
        id = lexemeId,
        lemma = lemma.replaceFirstChar { it.uppercase() },
        isLoading = false,
        translation = translations.split(",").firstOrNull()?.trim(),
    )
}
