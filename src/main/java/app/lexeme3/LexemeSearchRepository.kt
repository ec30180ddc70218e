package app.lexeme3

interface LexemeSearchRepository {

    /**
     * Because this is sealed, a when over a SearchResult must cover all three variants.
     * Empty means the query had no usable term, Unmatched means a usable query found nothing, and
     * ResultWithLexemes always carries at least one entry.
     */
    sealed interface SearchResult {
        data class ResultWithLexemes(
            val entries: List<SearchResultEntry>,
        ) : SearchResult
        data object EmptySearchResult : SearchResult
        data object UnmatchedSearchResult : SearchResult
    }

    /**
     * @param matchedToken the text matched in the target language — may be morphological form, holistic form or translation.
     * @param query the query string that should be highlighted in the [matchedToken]
     */
    data class SearchResultEntry(
        val lexemeId: String,
        val lexemeRank: Int,
        val lemma: String,
        val matchedToken: String,
        val query: String,
        val translations: String,
    )

    suspend fun search(query: String): SearchResult
    suspend fun searchMultiple(queries: List<String>): SearchResult

    /**
     * @return the lexeme ids for the given [ranks].
     */
    suspend fun findLexemeIdsByRanks(ranks: Collection<Int>): List<String>

}
