/*
 * Turns user search text into full-text match expressions and maps the DAO's rows into SearchDao
 * results. Text queries pass through sanitizeSearchQuery, then through createQuery or
 * createQueryForLanguage. Each language variant adds its own translation column to the expression
 * and copies that column into the result's translations field. English searches and id lookups
 * leave that field empty.
 */
package io.avt.db.repositories

import io.avt.db.entity.SearchLexemesFtsDao
import app.data.lexeme.SearchDao

/**
 * The translation text is passed in rather than read from the row, so each caller chooses which
 * language column fills translations.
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

class SearchRepository(private val searchLexemesFtsDao: SearchLexemesFtsDao) : SearchDao {

    // Exact mode matches whole terms; otherwise a trailing * turns each term into a prefix. E.g.
    // "run", not exact, gives lemma:run* OR inflections:run*.
    private fun createQuery(query: String, exact: Boolean): String {
        val sanitizedQuery = sanitizeSearchQuery(query)

        return if (exact)
            "lemma:$sanitizedQuery OR inflections:$sanitizedQuery"
        else
            "lemma:$sanitizedQuery* OR inflections:$sanitizedQuery*"
    }

    // The translation column always gets a prefix match, even in exact mode; e.g. exact "casa"
    // with translation_es gives lemma:casa OR inflections:casa OR translation_es:casa*.
    private fun createQueryForLanguage(query: String, languageColumn: String, exact: Boolean): String {
        val sanitizedQuery = sanitizeSearchQuery(query)

        return if (exact)
            "lemma:$sanitizedQuery OR inflections:$sanitizedQuery OR $languageColumn:$sanitizedQuery*"
        else
            "lemma:$sanitizedQuery* OR inflections:$sanitizedQuery* OR $languageColumn:$sanitizedQuery*"
    }

    // Doubles quotes so they are escaped in the full-text match expression.
    private fun sanitizeSearchQuery(query: String): String {
        // Trimming happens after escaping, so only outer whitespace is removed; e.g. ' a"b '
        // becomes a""b.
        return query
            .replace("\"", "\"\"")
            .trim()
    }

    // English search has no translation column, so translations is always empty.
    override suspend fun findEn(query: String, limit: Int, exact: Boolean): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.search(createQuery(query, exact), limit)
            .map { it.toSearchLexemesResult("") }

    // Same row shape as the other languages; only the column searched and the column copied
    // differ.
    override suspend fun findEs(query: String, limit: Int, exact: Boolean): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.search(
            createQueryForLanguage(query, "translation_es", exact),
            limit,
        ).map { it.toSearchLexemesResult(it.translationEs) }

    override suspend fun findHi(query: String, limit: Int, exact: Boolean): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.search(
            createQueryForLanguage(query, "translation_hi", exact),
            limit,
        ).map { it.toSearchLexemesResult(it.translationHi) }

    // Not an override of SearchDao; returns null when the DAO finds no row.
    suspend fun findLexeme(lexemeId: String): SearchDao.SearchLexemesResult? {
        return searchLexemesFtsDao.findLexeme(lexemeId)?.toSearchLexemesResult("")
    }

    // Passed straight through, because the DAO already returns ids.
    override suspend fun findLexemeIdsByRanks(ranks: Collection<Int>): List<String> {
        return searchLexemesFtsDao.findLexemeIdsByRanks(ranks)
    }

    // The five findLexemes variants run the same DAO query and differ only in which translation
    // column is copied.
    override suspend fun findLexemesEn(ranks: Collection<String>): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.findLexemes(ranks)
            .map { it.toSearchLexemesResult("") }

    override suspend fun findLexemesEs(ranks: Collection<String>): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.findLexemes(ranks)
            .map { it.toSearchLexemesResult(it.translationEs) }

    override suspend fun findLexemesHi(ranks: Collection<String>): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.findLexemes(ranks)
            .map { it.toSearchLexemesResult(it.translationHi) }

    override suspend fun findLexemesPt(ranks: Collection<String>): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.findLexemes(ranks)
            .map { it.toSearchLexemesResult(it.translationPt) }

    override suspend fun findLexemesRu(ranks: Collection<String>): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.findLexemes(ranks)
            .map { it.toSearchLexemesResult(it.translationRu) }

    override suspend fun findPt(query: String, limit: Int, exact: Boolean): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.search(createQueryForLanguage(query, "translation_pt", exact), limit)
            .map { it.toSearchLexemesResult(it.translationPt) }

    override suspend fun findRu(query: String, limit: Int, exact: Boolean): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.search(
            createQueryForLanguage(query, "translation_ru", exact),
            limit,
        ).map { it.toSearchLexemesResult(it.translationRu) }

    /**
     * Pages through lexemes by rank with no match expression, so there is no translation either.
     */
    override suspend fun getLexemes(afterRank: Int, limit: Int): List<SearchDao.SearchLexemesResult> =
        searchLexemesFtsDao.getLexemes(afterRank, limit)
            .map { it.toSearchLexemesResult("") }
}
