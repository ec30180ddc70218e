package app.lexeme3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Translates lexeme changes into simple progress indicators.
 */

/**
 * Converts lexeme flow into progress flow showing loaded vs total count.
 */
fun LexemeRepository2.getLexemesLoadingProgressFlow(): Flow<Pair<Int, Int>> {
    // For example, 3 versioned lexemes out of 5 emit (3, 5); an unchanged pair is not emitted
    // again.
    return getChanges()
        .map { lexemes ->
            // Count how many lexemes are fully loaded
            val loadedCount = lexemes.count { it.isVersioned }
            loadedCount to lexemes.size
        }
        .distinctUntilChanged()
}
