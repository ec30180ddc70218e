package app.lexeme3

interface LexemeSearchRepository {
    /**
     * Empty means the query had no usable term, Unmatched means a usable query found nothing, and
     * ResultWithLexemes always carries at least one entry.
     */
    sealed interface SearchResult {
        data class ResultWithLexemes(val entries: List<SearchResultEntry>) : SearchResult
        data object UnmatchedSearchResult : SearchResult
        data object EmptySearchResult : SearchResult
    }

    /**
     * @param displayText the text matched in the target language — may be morphological form, holistic form or translation.
     * @param highlight the query string that should be highlighted in the [displayText]
     */
    data class SearchResultEntry(
        val lexemeId: String,
        val lexemeRank: Int,
        val lemma: String,
        val displayText: String,
        val highlight: String,
        val translations: String?,
    )

    suspend fun search(query: String): SearchResult
    suspend fun searchMultiple(queries: List<String>): SearchResult
    suspend fun findLexemeIdsByRanks(ranks: Collection<Int>): List<String>
}
