/*
 * Summarises a training streak and word counts. getEmpty returns one shared all-zero,
 * no-review-today instance, which can be shared because every field is a val.
 */
package app.data

data class LearningProgressTotal(
    val daysInARow: Int,
    val totalTrainingWordsNumber: Int,
    val totalNewWordsNumber: Int,
    val hasReviewToday: Boolean,
) {
    companion object {
        private val EMPTY: LearningProgressTotal =
            LearningProgressTotal(
                daysInARow = 0,
                totalTrainingWordsNumber = 0,
                totalNewWordsNumber = 0,
                hasReviewToday = false
            )

        fun getEmpty(): LearningProgressTotal {
            return EMPTY
        }
    }
}
