/*
 * Declares reads and an update for lexemes with their meanings, found by id, example, tag,
 * playlist, or version and rank ranges, with Flow variants for observers.
 */
package app.data.lexeme

import app.data.Lexeme
import app.data.LexemeWithMeanings
import app.data.SystemTag
import kotlinx.coroutines.flow.Flow

interface LexemeDao2 {

    suspend fun getLexemeById(id: String): LexemeWithMeanings?

    suspend fun getLexemeByIds(ids: Collection<String>): List<LexemeWithMeanings>

    fun getLexemeFlowById(id: String): Flow<LexemeWithMeanings?>

    /**
     * Returns a non-null result, unlike the by-id lookups, so callers get no null case to handle.
     */
    suspend fun getLexemeByExampleId(id: String): LexemeWithMeanings

    fun getLexemesInPlaylistFlow(): Flow<List<LexemeWithMeanings>>

    /**
     * This light variant yields plain Lexeme rather than LexemeWithMeanings.
     */
    fun getLexemeLightFlowByTag(tag: SystemTag): Flow<List<Lexeme>>

    suspend fun getLexemesWhereVersionInRangeAndRankInRange(
        minVersion: Int,
        maxVersion: Int,
        minRank: Int,
        maxRank: Int,
    ): List<LexemeWithMeanings>

    suspend fun updateLexeme(lexeme: LexemeWithMeanings)

    suspend fun getLexemesByTag(tag: SystemTag): List<LexemeWithMeanings>

    suspend fun findLexemesForSolsaLin(count: Int): List<LexemeWithMeanings>
}
