package app.lexeme3

interface LexemeCounter {
    suspend fun clearAll()
    /**
     * Non-nullable Int: every id yields a count, never null.
     */
    suspend fun countForLexeme(lexemeId: String): Int
}
