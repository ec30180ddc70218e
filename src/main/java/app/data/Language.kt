/*
 * Lists the supported languages with their two-letter codes, parses a code back to a language and
 * builds a java.util.Locale for each.
 */
package app.data

import java.util.Locale

enum class Language(val code: String) {
    RUSSIAN("ru"),
    ENGLISH("en"),
    SPANISH("es"),
    PORTUGUESE("pt"),
    HINDI("hi");

    companion object {
        /**
         * Matches exact lowercase strings only, so "EN" or "en-US" give null, as does any unlisted
         * code.
         */
        fun fromTwoLetterCode(twoLetterCode: String): Language? {
            return when (twoLetterCode) {
                "ru" -> RUSSIAN
                "en" -> ENGLISH
                "es" -> SPANISH
                "pt" -> PORTUGUESE
                "hi" -> HINDI
                else -> null
            }
        }
    }

    /**
     * Builds a new Locale on each call from the same code the enum stores.
     */
    fun toLocale(): Locale = when (this) {
        RUSSIAN -> Locale("ru")
        ENGLISH -> Locale("en")
        SPANISH -> Locale("es")
        PORTUGUESE -> Locale("pt")
        HINDI -> Locale("hi")
    }
}
