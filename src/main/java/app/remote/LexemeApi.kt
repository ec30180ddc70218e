/*
 * Suspending contract that fetches one lexeme with its meanings, wrapped in a Result.
 */
package app.remote

import app.data.LexemeWithMeanings

interface LexemeApi {
    suspend fun getLexeme(lexemeId: String): Result<LexemeWithMeanings>
}
