package io.avt.db.repositories

import io.avt.db.entity.SearchLexemesFtsDao
import app.data.lexeme.SearchDao

/**
 * The translations string comes from the caller rather than from the search row; the other fields
 * are copied as they are.
 */
fun SearchLexemesFtsDao.SearchLexemesResult.toSearchLexemesResult(
    translations: String
): SearchDao.SearchLexemesResult =
    SearchDao.SearchLexemesResult(
        lexemeId = lexemeId,
        lemma = lemma,
        inflections = inflections,
        translations = translations,
        rank = rank
    )
