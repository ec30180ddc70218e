package app.lexeme3

import app.data.LexemeMeaning
import java.util.Random
import java.util.UUID

/**
 * Creates fake lexeme meanings for testing and development.
 *
 * These random lexemes let you test the app without needing real data.
 * A fixed seed can be set with [withSeed] for reproducible examples.
 *
 * Note: Random examples may not match the part of speech and can be nonsensical - that's normal.
 */
object RandomLexemeFactory {
    private val PARTS_OF_SPEECH = listOf("noun", "verb", "adjective", "adverb", "pronoun", "preposition", "conjunction", "interjection")
    /**
     * Held on the shared object, so once set it applies to every later generate call.
     */
    private var seed: Long? = null

    fun generate(count: Int): List<LexemeMeaning> {
        // Without a seed, the current time seeds each call, so calls produce different example
        // counts.
        val random = Random(seed ?: System.currentTimeMillis())

        // orderNumber runs from 1 to count; a count of zero or less yields an empty list.
        return (1..count).map { order ->
            val word = config.getWords(5, 20)
            // Each meaning gets between 1 and 5 examples.
            LexemeMeaning(
                id = UUID.randomUUID().toString(),
                text = word,
                partOfSpeech = PARTS_OF_SPEECH.random(),
                orderNumber = order,
                isVisible = true,
                examples = LearningProviders.getProgressStatus().generateSampleLexemes(random.nextInt(5) + 1),
            )
        }
    }

    fun withSeed(seed: Long) = apply {
        this.seed = seed
    }
}
