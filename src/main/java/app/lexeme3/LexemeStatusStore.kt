/*
 * Declares learning-progress reads, a one-shot total and a per-lexeme flow, plus id-keyed writes.
 */
package app.lexeme3

import app.data.LearningProgress
import app.data.LearningProgressTotal
import kotlinx.coroutines.flow.Flow

/**
 * resetLearningProgressByLexemeId, appendReviewToLearningProgressInformation and setLexemeForLearning
 * take only an id, no value.
 */
interface LexemeStatusStore {
    suspend fun getLearningProgressTotal(): LearningProgressTotal
    fun getLearningProgressFlow(lexemeId: String): Flow<LearningProgress>
    suspend fun resetLearningProgressByLexemeId(lexemeId: String)
    /**
     * This is keyed by an example id, unlike the lexeme-keyed methods around it.
     */
    suspend fun appendReviewToLearningProgressInformation(exampleId: String)
    suspend fun setLexemeForLearning(lexemeId: String)
}
