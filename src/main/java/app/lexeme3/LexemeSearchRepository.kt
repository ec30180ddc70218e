package app.lexeme3

interface LexemeSearchRepository {

    /**
     * Because this is sealed, a when over a SearchResult must cover all three variants.
     */
    sealed interface SearchResult {
        data class ResultWithLexemes(
            val entries: List<SearchResultEntry>,
        ) : SearchResult
        object EmptySearchResult : SearchResult
        object UnmatchedSearchResult : SearchResult
    }

    data class SearchResultEntry(
        val lexemeId: String,
        val lexemeRank: Int,
        val lemma: String,
        val matchedToken: String,
        val query: String,
        val translations: String,
    )

    /**
     * @return the lexeme ids for the given [ranks].
     */
    suspend fun findLexemeIdsByRanks(ranks: Collection<Int>): List<String>

}
