/*
 * Covers review scheduling, rating interpolation, the streak summary and rank sampling, using
 * plain JUnit and a clock fixed to one day. ReviewScheduler reads that day as today. The progress
 * helper builds a LearningProgress due today with the given status, interval and first review
 * date.
 */
package app.lexeme3

import app.auth2.ClockSource
import app.data.LearningProgress
import app.data.LearningProgress.LearningProgressStatus
import app.data.LearningProgressTotal
import app.data.lexeme.LearningDao.LearningReviewTotalResult
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate

class LearningRulesTest {
    private val today = LocalDate.of(2026, 3, 10)
    private val clock = object : ClockSource {
        override fun getCurrentTimeMillis() = 0L
        override fun currentInstant() = today
        override fun getTicks() = flowOf(today)
    }
    private val scheduler = ReviewScheduler(clock)

    private fun progress(status: LearningProgressStatus, interval: Int, firstReviewDate: LocalDate?) =
        LearningProgress("p", today, interval, status, firstReviewDate)

    @Test
    fun reviewIntervalIsRebasedOnThePreviousRatingAndGrowsWithTheRating() {
        // The first hearing of a word set for learning: 1 day, and learning starts today.
        assertEquals(
            LearningProgress("p", today.plusDays(1), 1, LearningProgressStatus.LEARNING, today),
            scheduler.review(progress(LearningProgressStatus.FOR_LEARNING, 0, null), 1),
        )
        // 10 days at the second rating (1.27) rebase to 8, times the third (1.35) is 11.
        val started = today.minusDays(20)
        // The new due date is today plus the new interval, and the first review date stays at
        // started.
        assertEquals(
            LearningProgress("p", today.plusDays(11), 11, LearningProgressStatus.LEARNING, started),
            scheduler.review(progress(LearningProgressStatus.LEARNING, 10, started), 3),
        )
        // Ratings past the round count stay at 2.0; an interval over 200 days means known.
        assertEquals(LearningProgressStatus.LEARNING, scheduler.review(progress(LearningProgressStatus.LEARNING, 200, started), 13).status)
        // At rating 13 both the previous and the new multiplier are 2.0, so 200 rebases to 100 and
        // comes back as 200, which is not over the limit; 202 comes back as 202, which is over it.
        assertEquals(LearningProgressStatus.KNEW, scheduler.review(progress(LearningProgressStatus.LEARNING, 202, started), 13).status)
    }

    @Test
    fun ratingRisesEvenlyFromStandardToHighOverTheRounds() {
        // Over 5 rounds the multiplier rises from 1.2 at round 1 to 2.0 at round 5, 0.2 per round,
        // so round 3 gives 1.6. Round 0 stays at 1.2 and round 9 is capped at 2.0. The delta
        // absorbs floating-point error.
        assertEquals(1.2, PerformanceRating.interpolate(0, 5).multiplier, 1e-9)
        assertEquals(1.2, PerformanceRating.interpolate(1, 5).multiplier, 1e-9)
        assertEquals(1.6, PerformanceRating.interpolate(3, 5).multiplier, 1e-9)
        assertEquals(2.0, PerformanceRating.interpolate(9, 5).multiplier, 1e-9)
    }

    @Test
    fun streakEndsAtTheFirstDayGapAndCountsWordsFirstReviewedInIt() {
        // day(10) is today and day(1) is nine days before it.
        fun day(n: Long) = today.minusDays(10 - n)
        val reviews = listOf(
            LearningReviewTotalResult("a", day(10), day(5)),
            LearningReviewTotalResult("b", day(10), day(10)),
            LearningReviewTotalResult("a", day(9), day(5)),
            LearningReviewTotalResult("a", day(8), day(5)),
            LearningReviewTotalResult("c", day(5), day(5)),
        )
        // Days 10, 9 and 8 have reviews and day 7 has none, so the streak covers three days. Only
        // b has its first review inside the streak; a and c were first reviewed on day 5.
        assertEquals(LearningProgressTotal(3, 2, 1, true), LearningService.summarize(day(1), day(10), reviews))
        // No review on the last day: no streak.
        assertEquals(LearningProgressTotal.getEmpty(), LearningService.summarize(day(1), day(10), reviews.drop(2)))
    }

    @Test
    fun recommendedRanksComeFromTheBucketWhereTheUserLearnsAndAreUnseen() {
        val learning = setOf(600, 650, 700)
        // The fixed seed makes the sample the same on every run.
        val ranks = RecommendationService.LexemeRankSampler(2000, 500, seed = 1)
            .pickLexemeRanks(hiddenLexemeRankSet = setOf(100), learningLexemeRankSet = learning, lexemeCount = 5)
        assertEquals(5, ranks.size)
        // All five ranks fall in 500 to 999, the range that holds the learning ranks, and none of
        // the learning ranks 600, 650 or 700 is picked.
        assertTrue(ranks.all { it in 500 until 1000 && it !in learning })
    }
}
