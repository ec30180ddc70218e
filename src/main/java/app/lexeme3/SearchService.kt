/*
 * Resolves lexeme searches against a per-language store chosen from the current locale. Queries
 * lose every non-letter character, are rejected under two letters, and go to the SearchDao finder
 * for the active language. Each returned row becomes an entry that shows its lemma, or the first
 * inflection or translation term containing the query. search returns up to ten loose matches for
 * one query, while searchMultiple keeps one best lexeme per term and merges them.
 */
package app.lexeme3

import app.auth2.LocaleService
import app.data.Language
import app.data.lexeme.SearchDao
import app.data.lexeme.SearchDao.SearchLexemesResult
import app.lexeme3.LexemeSearchRepository.SearchResult
import app.lexeme3.LexemeSearchRepository.SearchResultEntry
import javax.inject.Inject

class SearchService @Inject constructor(
    private val searchRepository: SearchDao,
    private val localeService: LocaleService,
) : LexemeSearchRepository {
    /**
     * Matches any character that is not a Unicode letter, so digits, spaces, hyphens and
     * apostrophes are removed: "e-mail" becomes "email".
     */
    private val nonLetterRegex = Regex("[^\\p{L}]")

    companion object {
        /** Returns the first comma-separated term of [text] that has a space-separated token containing [needle]. */
        fun findMatchingTerm(text: String, needle: String): String? {
            // Example: text "run fast, jog" with needle "jo" gives terms "run fast" and "jog";
            // only "jog" has a token containing "jo", so it is returned. Matching is a
            // case-sensitive substring test.
            val terms = text.split(",").map(String::trim)
            for (term in terms) {
                val tokens = term.split(" ")
                if (tokens.any { token -> token.contains(needle) }) {
                    return term
                }
            }
            return null
        }
    }

    private val resultLimit = 10

    private val lexemeLimit = 3

    private val maxQueryTerms = 200

    private fun displayText(result: SearchLexemesResult, query: String): String {
        // The lemma wins first, then inflections, then translations; the result is an empty string
        // when none contains the query.
        if (result.lemma.contains(query)) {
            return result.lemma
        }

        return findTerm(result.inflections, query) ?: findTerm(result.translations, query) ?: ""
    }

    private suspend fun findByLanguage(
        term: String,
        limit: Int,
        isExactToken: Boolean,
    ): List<SearchLexemesResult> {
        // This when covers every Language value without an else, so a new language needs a branch
        // here and in findLexemes.
        return when(localeService.currentLanguage()) {
            Language.ENGLISH -> searchRepository.findEn(term, limit, isExactToken)
            Language.RUSSIAN -> searchRepository.findRu(term, limit, isExactToken)
            Language.SPANISH -> searchRepository.findEs(term, limit, isExactToken)
            Language.PORTUGUESE -> searchRepository.findPt(term, limit, isExactToken)
            Language.HINDI -> searchRepository.findHi(term, limit, isExactToken)
        }
    }

    private fun findTerm(text: String, query: String): String? = findMatchingTerm(text, query)

    private fun toHit(result: SearchLexemesResult, query: String) = SearchResultEntry(
        lexemeId = result.lexemeId,
        lexemeRank = result.rank,
        lemma = result.lemma,
        matchedToken = displayText(result, query),
        query = query,
        translations = result.translations
    )

    override suspend fun search(query: String): SearchResult {
        val term = query.replace(nonLetterRegex, "")
        // Length is checked after stripping, so "a1!" reduces to "a" and returns EmptySearchResult
        // without a store call.
        if(term.length < 2) return SearchResult.EmptySearchResult
        val results = findByLanguage(term, resultLimit, false)
        if(results.isEmpty()) return SearchResult.UnmatchedSearchResult
        val hits = results.map { result -> toHit(result, term) }
        return SearchResult.ResultWithLexemes(hits)
    }

    suspend fun findLexemes(lexemes: Collection<String>): List<SearchLexemesResult> = when(localeService.currentLanguage()) {
        Language.ENGLISH -> searchRepository.findLexemesEn(lexemes)
        Language.RUSSIAN -> searchRepository.findLexemesRu(lexemes)
        Language.SPANISH -> searchRepository.findLexemesEs(lexemes)
        Language.PORTUGUESE -> searchRepository.findLexemesPt(lexemes)
        Language.HINDI -> searchRepository.findLexemesHi(lexemes)
    }

    override suspend fun searchMultiple(queries: List<String>): SearchResult {
        // The cap of 200 applies before filtering, so queries past the 200th are dropped even if
        // earlier ones are filtered out. distinct runs before lowercase, so "Run" and "run" are
        // both searched.
        val terms = queries
            .take(maxQueryTerms)
            .map { term -> term.replace(nonLetterRegex, "") }
            .filter { term -> term.length >= 2 }
            .distinct()
            .map { term: String -> term.lowercase()}

        if(terms.isEmpty()) return SearchResult.EmptySearchResult
        val result = ArrayList<SearchResultEntry>()
        for (term in terms) {
            // Exact-token mode with at most three candidates per term.
            val results: List<SearchResultEntry> = findByLanguage(term, lexemeLimit, true)
                .map { lexeme -> toHit(lexeme, term) }

            // Prefers an entry whose lemma equals the lowercased term, otherwise the lowest rank.
            // For example, ranks 40, 7 and 90 with no exact lemma pick 7. Nothing is added when
            // the store returns no rows.
            results
                .find { entry -> entry.lemma == term }
                ?.let(result::add)
                ?: results
                    .minByOrNull { entry -> entry.lexemeRank }
                    ?.let(result::add)
        }
        if(result.isEmpty()) return SearchResult.UnmatchedSearchResult
        // Several terms can resolve to the same lexeme, so only the first entry per lexemeId is
        // kept, then entries are sorted by ascending rank.
        return SearchResult.ResultWithLexemes(entries = result.distinctBy { entry -> entry.lexemeId }
            .sortedBy { entry -> entry.lexemeRank })
    }

    override suspend fun findLexemeIdsByRanks(ranks: Collection<Int>): List<String> =
        searchRepository.findLexemeIdsByRanks(ranks)
}
