/*
 * Converts a LexemeWithMeanings into a Lexeme by copying the shared fields, dropping isVisible and
 * meanings.
 */
package app.data

fun LexemeWithMeanings.toLexeme(): Lexeme {
    return Lexeme(
        id = this.id,
        version = this.version,
        lemma = this.lemma,
        inflections = this.inflections,
        transcription = this.transcription,
        rank = this.rank,
        lexemeTags = this.lexemeTags,
        translations = this.translations,
        progress = this.progress
    )
}
