package solsalin

import app.data.Lexeme

/**
 * The lexemes of a Ready or NotEnoughLexemes selection; every other state holds none.
 */
fun LexemeSelection.selectedLexemes(): List<Lexeme> = when (this) {
    is LexemeSelection.Ready -> lexemes
    is LexemeSelection.NotEnoughLexemes -> lexemes
    else -> emptyList()
}

fun LexemeSelection.getLexemes(): List<Lexeme> = selectedLexemes()
