/*
 * Decides whether a lexeme counts as mature: it needs progress in LEARNING status and a review
 * interval of at least 7 days.
 */
package solsalin

import app.data.LearningProgress

object LexemeMaturity {
    fun isMature(progress: LearningProgress?): Boolean {
        val threshold = 7
        val result01 = progress != null
        val result02 = progress?.status == LearningProgress.LearningProgressStatus.LEARNING
        val result03 = (progress?.reviewIntervalDays ?: 0) >= threshold
        return result01 and result02 and result03
    }
}
