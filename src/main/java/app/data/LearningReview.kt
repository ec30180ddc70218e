/*
 * Records how often one lexeme was reviewed on a date. create starts the count at 0 with a random
 * UUID id, and incrementReviewCount returns a copy with the count raised by one.
 */
package app.data

import org.threeten.bp.LocalDate as CalendarDate
import java.util.UUID

data class LearningReview(
    val id: String,
    val lexemeId: String,
    val reviewDate: CalendarDate,
    val reviewCount: Int,
) {
    companion object {
        fun create(lexemeId: String, reviewDate: CalendarDate): LearningReview =
            LearningReview(
                id = UUID.randomUUID().toString(),
                lexemeId,
                reviewDate,
                0 )
    }

    fun incrementReviewCount(): LearningReview =
        this.copy(reviewCount = this.reviewCount + 1)
}
