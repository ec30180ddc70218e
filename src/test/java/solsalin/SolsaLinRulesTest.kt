/*
 * Checks the schedule, the selection and the interval steps as pure functions, with no Android
 * involved. They run on a fixed date, on lexemes whose progress is given in days from that date
 * and on cards whose state code is stored in a SolsaLin tag. The tests cover how CardScheduler
 * orders and encodes cards, how CardState codes round-trip, how LexemeSelection fills a day or
 * reports a shortfall, and how ReviewIntervals keeps to its steps.
 */
package solsalin

import app.data.LearningProgress
import app.data.LearningProgress.LearningProgressStatus
import app.data.Lexeme
import app.data.LexemeWithMeanings
import app.data.SolsaLinLexemeTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class SolsaLinRulesTest {
    private val today = LocalDate.of(2026, 3, 10)

    /**
     * dueInDays is counted from today, so a negative value means the review is overdue.
     */
    private fun progress(status: LearningProgressStatus, dueInDays: Long, interval: Int) =
        LearningProgress("p", today.plusDays(dueInDays), interval, status, null)

    /**
     * rank is the sixth argument; progress null means the lexeme was never touched.
     */
    private fun lexeme(id: String, rank: Int, progress: LearningProgress?) =
        LexemeWithMeanings(id, 1, id, "", "", rank, true, emptyList(), emptySet(), emptyList(), progress)

    @Test
    fun scheduleTakesDueLearningThenDueNewThenMatureNextDaysAndEncodesEachCard() {
        val tags = CardScheduler.buildSchedule(
            listOf(
                lexeme("later-young", 30, progress(LearningProgressStatus.LEARNING, 3, 2)),
                lexeme("new", 123456, progress(LearningProgressStatus.FOR_LEARNING, -1, 0)),
                lexeme("overdue-mature", 100, progress(LearningProgressStatus.LEARNING, -2, 10)),
                lexeme("later-mature", 40, progress(LearningProgressStatus.LEARNING, 3, 7)),
                lexeme("due-young", 250, progress(LearningProgressStatus.LEARNING, 0, 3)),
                lexeme("known", 50, progress(LearningProgressStatus.KNEW, -1, 300)),
                lexeme("untouched", 60, null),
            ),
            today,
        )
        // "known" (KNEW), "untouched" (no progress) and "later-young" (interval 2, due in 3 days)
        // are left out, while "later-mature" with interval 7 is kept.
        assertEquals(listOf("overdue-mature", "due-young", "new", "later-mature"), tags.map { it.lexemeId })
        // kind · 10^8 + days off the review date · 10^5 + rank (its last five digits)
        assertEquals(listOf(100_200_100, 250, 200_123_456, 400_300_040), tags.map { it.index.encoded() })
        // Every code decodes back to the same state.
        tags.forEach { assertEquals(it.index, CardState.fromCode(it.index.encoded())) }

        val addedAtTen = CardState.XNew.fromTime(LocalTime.of(10, 0))
        // Kind 3 holds the time of day in seconds: 10:00 is 36_000.
        assertEquals(300_036_000, addedAtTen.encoded())
        assertEquals(addedAtTen, CardState.fromCode(300_036_000))
        // Kind 5 is not a known kind, so it decodes to UndefinedState.
        assertEquals(CardState.UndefinedState, CardState.fromCode(500_000_001))
    }

    /**
     * The code is kept on the card's SolsaLin tag; rank is 1 for every card, so order comes from
     * the code.
     */
    private fun card(id: String, code: Int) =
        Lexeme(id, 1, id, "", "", 1, setOf(SolsaLinLexemeTag.create(id, code)), emptyList(), null)

    /**
     * A code under 10^8 is kind 0; for example, 300_005 means 3 days off and rank 5, as the ids
     * spell out.
     */
    private val learning = listOf(
        card("l-1-10", 100_010), card("l-3-20", 300_020), card("l-3-5", 300_005),
        card("l-0-1", 1), card("l-0-2", 2), card("l-0-3", 3),
    )
    private val others = listOf(
        card("new-0", 200_000_050), card("new-2", 200_200_001),
        card("xnew-100", 300_000_100), card("xnew-200", 300_000_200),
        card("next-2", 400_200_007), card("next-1", 400_100_008),
    )

    @Test
    fun selectionPutsANewLexemeFirstWhenLearningFillsTheDayAndTheBoostAddsRoom() {
        // The third argument is the day's size, here 4.
        val day = LexemeSelection.select(others + learning, 0, 4, false) as LexemeSelection.Ready
        // Overdue first, then lower rank; six learning lexemes reach 4 + 4 / 2, so the boost is on.
        assertEquals(listOf("new-0", "l-3-5", "l-3-20", "l-1-10"), day.lexemes.map { it.id })
        assertTrue(day.isBoostEnabled)

        // Passing 2 instead of 0 gives two more places, filled by the next learning cards, l-0-1
        // and l-0-2.
        val boosted = LexemeSelection.select(others + learning, 2, 4, false) as LexemeSelection.Ready
        assertEquals(
            listOf("new-0", "l-3-5", "l-3-20", "l-1-10", "l-0-1", "l-0-2"),
            boosted.lexemes.map { it.id },
        )
        assertEquals(false, boosted.isBoostEnabled)

        // With room to spare: learning, a quarter next-days, then new before the latest x-new.
        val wide = LexemeSelection.select(others + learning.take(2), 0, 8, false) as LexemeSelection.Ready
        assertEquals(
            listOf("l-3-20", "l-1-10", "next-1", "next-2", "new-0", "new-2", "xnew-200", "xnew-100"),
            wide.lexemes.map { it.id },
        )
        // For a Ready result, selectedLexemes() gives the same list as lexemes.
        assertEquals(wide.lexemes, wide.selectedLexemes())
    }

    @Test
    fun shortSelectionSaysHowManyToAddAndADisabledOneHoldsNone() {
        // Two learning cards and one new card against ten places.
        val short = LexemeSelection.select(learning.take(2) + others.take(1), 0, 10, false)
        // 10 - 3 selected and 5 - 1 new slots: the smaller shortfall is reported.
        assertEquals(
            LexemeSelection.NotEnoughLexemes(4, listOf("l-3-20", "l-1-10", "new-0").map { id -> (learning + others).first { it.id == id } }),
            short,
        )
        val disabled = LexemeSelection.select(learning, 0, 10, true)
        assertEquals(LexemeSelection.Disabled, disabled)
        // Disabled gives an empty list, not an error.
        assertEquals(emptyList<Lexeme>(), disabled.getLexemes())
    }

    @Test
    fun lexemeNumberKeepsToTheStepsOfTheUsersPlan() {
        // 3 is not one of the steps, so it falls back to the default interval.
        assertEquals(ReviewIntervals.defaultInterval, ReviewIntervals.clampToSteps(3, false))
        assertEquals(7, ReviewIntervals.clampToSteps(7, false))
        // With the flag true, 40 comes back as 30.
        assertEquals(30, ReviewIntervals.clampToSteps(40, true))
    }
}
