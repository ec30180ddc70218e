/*
 * Declares lexeme storage: vocabulary and tag membership, hiding, lookup by id, observed id sets,
 * rank queries, row and rank limits, and updates gated by version.
 */
package app.lexeme3

import app.data.Lexeme
import app.data.LexemeWithMeanings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LexemeRepository2 {

    suspend fun addTag(lexemeId: String)
    suspend fun removeFromVocabulary(lexemeId: String)

    suspend fun hideLexeme(lexemeId: String)

    suspend fun getLexemeById(lexemeId: String): LexemeWithMeanings?
    fun getLexemeFlowById(lexemeId: String): Flow<LexemeWithMeanings>


    /**
     * A StateFlow always holds a current list, so new collectors receive it at once.
     */
    fun getChanges(): StateFlow<List<Lexeme>>
    suspend fun toggleLexemeToFavorites(lexemeId: String): ChangeType


    fun observeLexemeIds(): Flow<Set<String>>
    fun observeHiddenIds(): Flow<Set<String>>


    suspend fun getRanks(): List<Int>
    suspend fun getRanksForTag(): List<Int>


    /**
     * toggleLexemeToFavorites always returns one of these three values, never null.
     */
    enum class ChangeType { ADDED, REMOVED, LIMIT_EXCEEDED }


    suspend fun hasLexemesInVocabulary(): Boolean


    suspend fun waitUntilLexemesAreLoaded(limit: Int)
    suspend fun setMaxRows(maxVersion: Int)
    suspend fun setRanks(maxVersion: Int, minRank: Int, maxRank: Int)


    /**
     * The version is compared with the stored one; the force flag's effect is left to
     * implementations.
     */
    suspend fun updateLexemeIfVersionLessThan(lexemeId: String, version: Int, force: Boolean)


    suspend fun addToVocabulary(lexemeId: String)
}
