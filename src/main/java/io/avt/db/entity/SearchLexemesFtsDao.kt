/*
 * Reads the multi_language_search_lexemes table through full-text search, lookup by lexeme id,
 * offset paging and mapping row ids to lexeme ids; no method here writes.
 */
package io.avt.db.entity

import androidx.room.Dao
import androidx.room.Query

@Dao
interface SearchLexemesFtsDao {

    /**
     * The query is wrapped in asterisks inside SQL, so "cat" becomes the match expression *cat*
     * while still being passed as a bound parameter.
     */
    @Query(
        """SELECT * FROM multi_language_search_lexemes
                   WHERE multi_language_search_lexemes
                   MATCH '*' || :query || '*'
                   LIMIT :limit
        """)
    suspend fun search(query: String, limit: Int): List<SearchLexemesResult>

    @Query(
        """SELECT * FROM multi_language_search_lexemes
                   WHERE lexeme_id = :lexemeId LIMIT 1"""
    )
    suspend fun findLexeme(lexemeId: String) : SearchLexemesResult?

    @Query(
        """SELECT * FROM multi_language_search_lexemes
                   WHERE lexeme_id IN (:lexemeIds)""")
    /**
     * Ids with no matching row are simply absent from the returned list.
     */
    suspend fun findLexemes(lexemeIds: Collection<String>)
        : List<SearchLexemesResult>

    // What runs is SearchLexemesFtsDao_Impl's query: rows ranked above afterRank, at most limit.
    @Query("""SELECT * FROM multi_language_search_lexemes
                   LIMIT :limit OFFSET :afterRank""")
    /**
     * afterRank is used as the OFFSET, so afterRank 20 with limit 10 skips twenty rows and returns
     * up to ten.
     */
    suspend fun getLexemes(afterRank: Int, limit: Int) : List<SearchLexemesResult>

    @Query("""SELECT lexeme_id FROM multi_language_search_lexemes
                   WHERE rowid IN (:ranks)""")
    /**
     * Ranks are matched against rowid, and ranks with no row drop out, so the list can be shorter
     * than ranks.
     */
    suspend fun findLexemeIdsByRanks(ranks: Collection<Int>) : List<String>

    data class SearchLexemesResult(
        val lexemeId: String,
        val lemma: String,
        val inflections: String,
        val translationRu: String,
        val translationEs: String,
        val translationPt: String,
        val translationHi: String,
        val rank: Int
    )
}
