package app.lexeme3

import app.data.LearningProgress
import app.data.LearningProgressTotal
import kotlinx.coroutines.flow.Flow

/**
 * enableLexeme, disableLexeme and setPreference take only an id, no value.
 */
interface LexemeStatusStore {
    suspend fun getPreferences(): LearningProgressTotal
    fun observePreference(lexemeId: String): Flow<LearningProgress>
    suspend fun setPreference(lexemeId: String)
    suspend fun enableLexeme(lexemeId: String)
    suspend fun disableLexeme(lexemeId: String)
}
