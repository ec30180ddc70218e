/*
 * Declares search queries over lexemes that return SearchLexemesResult rows: rank-ordered paging,
 * mapping ranks to lexeme ids, fetching results for given ids, and free-text search, with one
 * variant per suffix En, Es, Hi, Pt and Ru.
 */
package app.data.lexeme

interface SearchDao {

    /**
     * Pages through visible lexemes by rank: at most limit of them, ranked after afterRank.
     */
    suspend fun getLexemes(afterRank: Int, limit: Int): List<SearchLexemesResult>

    /**
     * The ids returned here can be passed to the findLexemes variants below to get full results.
     */
    suspend fun findLexemeIdsByRanks(ranks: Collection<Int>): List<String>

    suspend fun findLexemesEn(lexemeIds: Collection<String>): List<SearchLexemesResult>

    suspend fun findLexemesEs(lexemeIds: Collection<String>): List<SearchLexemesResult>

    suspend fun findLexemesHi(lexemeIds: Collection<String>): List<SearchLexemesResult>

    suspend fun findLexemesPt(lexemeIds: Collection<String>): List<SearchLexemesResult>

    suspend fun findLexemesRu(lexemeIds: Collection<String>): List<SearchLexemesResult>

    /**
     * Free-text lookup capped at limit rows; exactMatch selects whether only exact matches of
     * searchText are wanted.
     */
    suspend fun findEn(searchText: String, limit: Int, exactMatch: Boolean): List<SearchLexemesResult>

    suspend fun findEs(searchText: String, limit: Int, exactMatch: Boolean): List<SearchLexemesResult>

    suspend fun findHi(searchText: String, limit: Int, exactMatch: Boolean): List<SearchLexemesResult>

    suspend fun findPt(searchText: String, limit: Int, exactMatch: Boolean): List<SearchLexemesResult>

    suspend fun findRu(searchText: String, limit: Int, exactMatch: Boolean): List<SearchLexemesResult>

    /**
     * The result of a search, represents the required fields for the search result.
     */
    data class SearchLexemesResult(
        val lexemeId: String,
        val lemma: String,
        val inflections: String,
        val translations: String,
        val rank: Int,
    )
}
