/*
 * Ranks a learner into a CEFR-style level from a word count, using ascending thresholds that
 * double at each step.
 */
package app.data

enum class LearningLevel(val threshold: Int) {
    Beginner(500),            // A1
    Elementary(1000),         // A2
    Intermediate(2000),       // B1
    UpperIntermediate(4000),  // B2
    Advanced(8000),           // C1
    Proficiency(16000);       // C2

    /**
     * Each level needs a branch here and in fromScore, so adding a level means editing both.
     */
    fun getCefrLevel(): String {
        return when (this) {
            Beginner -> "A1"
            Elementary -> "A2"
            Intermediate -> "B1"
            UpperIntermediate -> "B2"
            Advanced -> "C1"
            Proficiency -> "C2"
        }
    }

    companion object {
        // A level's threshold is its upper bound; exceeding it moves to the next level.
        fun fromScore(count: Int): LearningLevel {
            // Checks run from the highest level down and the first match wins. For example, 2000
            // gives Intermediate, 2001 gives UpperIntermediate, and 0 or a negative count gives
            // Beginner. Proficiency's own threshold is never read.
            return when {
                count > Advanced.threshold -> Proficiency
                count > UpperIntermediate.threshold -> Advanced
                count > Intermediate.threshold -> UpperIntermediate
                count > Elementary.threshold -> Intermediate
                count > Beginner.threshold -> Elementary
                else -> Beginner
            }
        }
    }
}
