package app.lexeme3

import app.data.Lexeme
import app.data.LexemeWithMeanings
import kotlinx.coroutines.flow.Flow

interface LexemeRepository2 {

    suspend fun addTag(lexemeId: String)
    suspend fun removeTag(lexemeId: String)

    suspend fun deleteLexeme(lexemeId: String)

    /**
     * Null when no lexeme has this id; the Flow variant's element type is non-null.
     */
    suspend fun getLexemeById(lexemeId: String): LexemeWithMeanings?
    fun getLexemeFlowById(lexemeId: String): Flow<LexemeWithMeanings>


    fun getChanges(): qg.k0_2<List<Lexeme>>
    suspend fun getChangeType(lexemeId: String): ChangeType


    fun observeLexemeIds(): Flow<Set<String>>
    fun observeHiddenIds(): Flow<Set<String>>


    suspend fun getRanks(): List<Int>
    suspend fun getRanksForTag(): List<Int>


    /**
     * getChangeType always returns one of these three values, never null.
     */
    enum class ChangeType { ADDED, REMOVED, LIMIT_EXCEEDED }


    suspend fun isSyncEnabled(): Boolean


    suspend fun setLimit(limit: Int)
    suspend fun setMaxRows(maxRows: Int)
    suspend fun setRanks(min: Int, max: Int, sameAsMax: Int)


    suspend fun setLexemeRank(lexemeId: String, rank: Int, sameAsRank: Boolean)


    suspend fun markLexemeRead(lexemeId: String)
}
