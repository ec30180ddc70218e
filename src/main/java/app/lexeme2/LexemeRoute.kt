/*
 * Fills the lexeme route template, so id "42" gives "lexeme/42".
 */
package app.lexeme2

internal object LexemeRoute {
	fun route(lexemeId: String) = "lexeme/$lexemeId"
}
