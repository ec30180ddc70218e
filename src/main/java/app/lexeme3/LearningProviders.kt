/*
 * Hands out sample-data helpers: SampleDataGenerator and RandomLexemeFactory as shared objects,
 * and a new SampleReviewGenerator on each call.
 */
package app.lexeme3

object LearningProviders {

    fun getProgressStatus(): SampleDataGenerator {
        return SampleDataGenerator
    }

    fun createSessionState(): SampleReviewGenerator {
        return SampleReviewGenerator()
    }

    fun getLexemeSettings(): RandomLexemeFactory {
        return RandomLexemeFactory
    }

}
