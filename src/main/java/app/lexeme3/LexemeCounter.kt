/*
 * Declares clearing stored counts and bumping a per-lexeme daily review counter.
 */
package app.lexeme3

interface LexemeCounter {
    suspend fun clearData()
    suspend fun incrementDailyReviewCounterForLexeme(lexemeId: String): Int
}
