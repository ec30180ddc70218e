/*
 * Selects a lexeme's translations in one language and sorts them by orderNumber, for both lexeme
 * shapes.
 */
package app.data

fun Lexeme.sortedTranslationsOf(language: Language): List<LexemeTranslation> = this.translations
    .filter { it.language == language }
    .sortedBy { it.orderNumber }

fun LexemeWithMeanings.sortedTranslationsOf(language: Language): List<LexemeTranslation> =
    this.translations
        .filter { it.language == language }
        .sortedBy { it.orderNumber }
