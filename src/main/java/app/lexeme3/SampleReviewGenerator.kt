/*
 * Builds in-memory LexemeWithMeanings samples. Each call makes one Random and one meanings list
 * that is shared by every lexeme in the batch, and any field left null or false falls back to a
 * random or default value.
 */
package app.lexeme3

import app.data.LearningProgress
import app.data.Language
import app.data.LexemeTag
import app.data.LexemeTranslation
import app.data.LexemeWithMeanings
import app.data.FavoriteLexemeTag
import app.data.VocabularyLexemeTag
import java.util.Random
import java.util.UUID

/***********************************
 * Генератор тестовых лексем со значениями и переводами
 ***********************************/
class SampleReviewGenerator() {
    private var requestId: String? = null
    private var learningMode = false
    private var fixedNumber: Int? = null
    private var text: String? = null
    private var seed: Long? = null
    private var settings: LearningProgress? = null

    fun generateReviews(count: Int): List<LexemeWithMeanings> {
        // A seed makes the meanings count and the ranks repeatable; without one, the clock seeds
        // Random.
        val rand = seed?.let { Random(it) } ?: Random(System.currentTimeMillis())

        // Without a seed there are 1 to 4 meanings and with one there are 1 to 5; for example,
        // nextInt(5) returning 4 gives 5.
        val meanings = if(seed == null) {
            LearningProviders.getLexemeSettings().generate(rand.nextInt(4) + 1)
        } else {
            LearningProviders.getLexemeSettings()
                .withSeed(seed!!).generate(rand.nextInt(5) + 1)
        }

        // In learning mode every lexeme shares one FOR_LEARNING progress; otherwise settings stays
        // null.
        if(learningMode) {
            settings = ProgressBuilder()
                .withStatus(LearningProgress.LearningProgressStatus.FOR_LEARNING)
                .build()
        }
        return (1..count).map { _ ->
            val text = text ?: config.getWords(1)
            // A fixed requestId gives every lexeme in the batch the same id and tags.
            val requestId = requestId ?: UUID.randomUUID().toString()
            val transcription = "[" + text + "]"
            // The rank is fixedNumber or a value from 0 to 999.
            val number = fixedNumber ?: rand.nextInt(1000)
            val tags: Set<LexemeTag> = setOf(
                VocabularyLexemeTag(requestId),
                FavoriteLexemeTag(requestId)
            )
            // The four translations are numbered 1 to 4, and each has its own random id.
            val translations = (1..4).map {
                LexemeTranslation(
                    id = UUID.randomUUID().toString(),
                    text = config.getWords(1),
                    orderNumber = it,
                    language = Language.ENGLISH
                )
            }
            LexemeWithMeanings(
                id = requestId,
                version = 0,
                lemma = text,
                inflections = text,
                transcription = transcription,
                rank = number,
                isVisible = true,
                meanings = meanings,
                lexemeTags = tags,
                translations = translations,
                progress = settings)
        }
    }

    fun generateReview(): LexemeWithMeanings {
        return generateReviews(1).first()
    }
}
