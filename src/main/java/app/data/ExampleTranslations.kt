package app.data

/**
 * The example's translation into language; null for English, which the example is written in.
 */
fun translationText(example: Example, language: Language): String? = when (language) {
    Language.RUSSIAN -> example.translationRu
    Language.SPANISH -> example.translationEs
    Language.PORTUGUESE -> example.translationPt
    Language.HINDI -> example.translationHi
    Language.ENGLISH -> null
}

fun pronunciationOf(example: Example, language: Language): String? = translationText(example, language)
