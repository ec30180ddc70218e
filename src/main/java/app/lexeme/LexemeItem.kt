/*
 * Marks items that can appear in a collection's lexeme list, each with a string key.
 */
package app.lexeme

sealed interface LexemeItem {
    val key: String
}
