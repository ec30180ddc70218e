/*
 * Declares how system tags attach to lexemes: adding, removing and checking tags, counting and
 * listing tagged lexemes, and reading the ranks of tagged lexemes.
 */
package app.data.lexeme

import app.data.LexemeTag
import app.data.SystemTag
import kotlinx.coroutines.flow.Flow

interface LexemeTagDao {

    suspend fun addLexemeTag(lexemeTag: LexemeTag)

    suspend fun addLexemeTags(tags: List<LexemeTag>)

    /**
     * Emits LexemeTag rows rather than bare ids.
     */
    fun getLexemeIdsForTag(tag: SystemTag): Flow<List<LexemeTag>>

    suspend fun removeTagFromAllLexemes(tag: SystemTag)

    suspend fun removeTag(tag: SystemTag, lexemeId: String)

    suspend fun doesLexemeHaveTag(tag: SystemTag, lexemeId: String): Boolean

    fun getLexemeCountForTagFlow(tag: SystemTag): Flow<Int>

    suspend fun findLexemeRanksByTag(tag: SystemTag): List<Int>
}
