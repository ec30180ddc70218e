/*
 * Packs a card's scheduling state into one Int and reads it back. Each state puts a kind code in
 * the hundred-millions place, a day offset in the next three digits and a rank or time of day in
 * the last five. The companion's fromCode reads the kind and hands the whole value to the matching
 * state's decoder. Each state except UndefinedState also carries a comparator for ordering cards
 * of its kind. Three of the states are built from a lexeme and the current date.
 */
package solsalin

import app.data.LexemeWithMeanings
import org.threeten.bp.LocalDate as CalendarDate
import org.threeten.bp.LocalTime as LocalClock
import kotlin.math.abs

/**
 * The largest encoding, NEXT_DAYS with offset 999 and rank 99,999, is 499,999,999. UNDEFINED's
 * 900,000,000 also fits in an Int.
 */
sealed interface CardState {
    /*
        encoded value: kind code * 100000000 + review date offset (3 digits) * 100000 + rank or time of adding (5 digits)
     */
    fun encoded(): Int
    enum class StateKind(val code: Int) {
        LEARNING(0), LEARNING_OLD(1), NEW(2), XNEW(3), NEXT_DAYS(4), UNDEFINED(9);
        /**
         * This equals code * 100,000,000, so the kind sits above the 3-digit offset and the
         * 5-digit rank.
         */
        fun scaledCode(): Int = code * 100000*1000

        companion object {
            fun fromCode(encoded: Int): StateKind {
                // Integer division drops the offset and rank: 100300042 / 100000000 = 1, which
                // gives LEARNING_OLD. Any quotient outside 0–4 gives UNDEFINED.
                val code = encoded/100000000
                return when (code) {
                    LEARNING.code -> LEARNING
                    LEARNING_OLD.code -> LEARNING_OLD
                    NEW.code -> NEW
                    XNEW.code -> XNEW
                    NEXT_DAYS.code -> NEXT_DAYS
                    else -> UNDEFINED
                }
            }
        }
    }

    @JvmInline
    value class LexemeRank private constructor(val value: Int) {
        fun reduce(): Int = value % 100000
        companion object {
            fun fromCode(encoded: Int) = LexemeRank(encoded % 100000          /* 5 digits */)
            /**
             * Ranks of 100,000 or more wrap: 123456 becomes 23456.
             */
            fun fromLexeme(lexeme: LexemeWithMeanings) = LexemeRank(lexeme.rank % 100000)
        }
    }

    @JvmInline
    value class ReviewDateOffsetDays private constructor(val value: Int) {
        /**
         * Shifts the offset past the five-digit rank field, so 3 days becomes 300,000.
         */
        fun scale(): Int = (value % 1000/* 3 decimal spaces */) * 100000
        companion object {
            /**
             * Divides away the rank, then drops the kind: 100300042 / 100000 = 1003, and 1003 %
             * 1000 = 3.
             */
            fun fromCode(encoded: Int): ReviewDateOffsetDays = ReviewDateOffsetDays(encoded/100000 % 1000 /* 3 digits */)
            fun fromLexeme(lexeme: LexemeWithMeanings, currentDate: CalendarDate): ReviewDateOffsetDays {
                val reviewDate = lexeme.progress?.nextReviewDate ?: currentDate
                // The epoch-day difference is negative when the review date has already passed. A
                // missing date gives 0.
                val offset = (reviewDate.toEpochDay() - currentDate.toEpochDay()).toInt()
                val rangeOffset = offset.coerceIn(-999, 999)      /* 3 digits */
                // Only the magnitude is kept, so a card 5 days overdue and one due in 5 days both
                // store 5. Anything beyond 999 days stores 999.
                return ReviewDateOffsetDays(abs(rangeOffset))
            }
        }
    }

    @JvmInline
    value class TimeOfAddingSec private constructor(val value: Int) {
        fun reduce(): Int = value % 100000
        companion object {
            fun fromCode(encoded: Int) = TimeOfAddingSec(encoded % 100000          /* 5 digits */)
            /**
             * Seconds of the day run from 0 to 86,399, so they already fit in five digits.
             */
            fun fromTime(timeNow: LocalClock): TimeOfAddingSec = TimeOfAddingSec((timeNow.toSecondOfDay() % 100000))
        }
    }

    data class Learning(
        val rank: LexemeRank, /* 0 - 99,999 */
        val reviewDateOffsetDays: ReviewDateOffsetDays, /* 0 - 999 */
        val isOld: Boolean /* 0 or 1 */
    ) : CardState {
        override fun encoded(): Int {
            val priorityRange = if (isOld) StateKind.LEARNING_OLD else StateKind.LEARNING
            // Example: an old card with offset 3 and rank 42 encodes to 100,000,000 + 300,000 + 42
            // = 100,300,042.
            return priorityRange.scaledCode() + 0 + reviewDateOffsetDays.scale() + rank.reduce()
        }

        companion object {
            /**
             * Sorts the largest offset first, then the lowest rank. For due cards the offset is
             * days overdue, so the most overdue cards come first.
             */
            val comparator = compareBy<Learning>({ s -> -s.reviewDateOffsetDays.value }, { s -> s.rank.value })
            fun fromCode(encoded: Int): Learning {
                val kind = StateKind.fromCode(encoded)
                val rank = LexemeRank.fromCode(encoded)
                val reviewDateOffsetDays = ReviewDateOffsetDays.fromCode(encoded)
                // The old flag has no field in the encoding; it is recovered from the kind code.
                val isOld = kind == StateKind.LEARNING_OLD
                return Learning(rank, reviewDateOffsetDays, isOld)
            }
            fun fromLexeme(lexeme: LexemeWithMeanings, currentDate: CalendarDate): Learning {
                val rank = LexemeRank.fromLexeme(lexeme)
                val reviewDateOffsetDays = ReviewDateOffsetDays.fromLexeme(lexeme, currentDate)
                // Old here means mature per LexemeMaturity: status LEARNING with a review interval
                // of at least 7 days.
                val isOld = LexemeMaturity.isMature(lexeme.progress)
                return Learning(rank, reviewDateOffsetDays, isOld)
            }
        }
    }

    data class New(
        val rank: LexemeRank,
        val reviewDateOffsetDays: ReviewDateOffsetDays
    ) : CardState {
        override fun encoded(): Int {
            return StateKind.NEW.scaledCode() + 0 + reviewDateOffsetDays.scale() + rank.reduce()
        }

        companion object {
            /**
             * Smallest offset first, then lowest rank.
             */
            val comparator = compareBy<New>({s -> s.reviewDateOffsetDays.value}, {s -> s.rank.value})
            fun fromCode(encoded: Int): New {
                val rank = LexemeRank.fromCode(encoded)
                val reviewDateOffsetDays = ReviewDateOffsetDays.fromCode(encoded)
                return New(rank, reviewDateOffsetDays)
            }
            fun fromLexeme(lexeme: LexemeWithMeanings, currentDate: CalendarDate): New {
                val rank = LexemeRank.fromLexeme(lexeme)
                val reviewDateOffsetDays = ReviewDateOffsetDays.fromLexeme(lexeme, currentDate)
                return New(rank, reviewDateOffsetDays)
            }
        }
    }

    data class XNew(
        val timeOfAddingSec: TimeOfAddingSec
    ) : CardState {
        override fun encoded(): Int {
            // There is no offset field, so the time of day sits directly under the kind code.
            return StateKind.XNEW.scaledCode() + 0 + timeOfAddingSec.reduce()
        }

        companion object {
            /**
             * Negating the values makes the most recently added card sort first.
             */
            val comparator = Comparator<XNew> { lhs, rhs -> compareValues(-lhs.timeOfAddingSec.value, -rhs.timeOfAddingSec.value)}
            fun fromCode(encoded: Int): XNew {
                return XNew(TimeOfAddingSec.fromCode(encoded))
            }
            fun fromTime(timeNow: LocalClock): XNew {
                return XNew(TimeOfAddingSec.fromTime(timeNow))
            }
        }
    }

    data class NextDays(
        val rank: LexemeRank,
        val reviewDateOffsetDays: ReviewDateOffsetDays
    ) : CardState {
        override fun encoded(): Int {
            return StateKind.NEXT_DAYS.scaledCode() + 0 + reviewDateOffsetDays.scale() + rank.reduce()
        }

        companion object {
            /**
             * Soonest review first, with ties broken by lower rank.
             */
            val comparator = compareBy<NextDays>({s -> s.reviewDateOffsetDays.value}, {s -> s.rank.value})
            fun fromCode(encoded: Int): NextDays {
                val rank = LexemeRank.fromCode(encoded)
                val reviewDateOffsetDays = ReviewDateOffsetDays.fromCode(encoded)
                return NextDays(rank, reviewDateOffsetDays)
            }
            fun fromLexeme(lexeme: LexemeWithMeanings, currentDate: CalendarDate): NextDays? {
                // Immature lexemes are not scheduled for later days; the caller drops the null.
                if (!LexemeMaturity.isMature(lexeme.progress)) return null
                val rank = LexemeRank.fromLexeme(lexeme)
                val reviewDateOffsetDays = ReviewDateOffsetDays.fromLexeme(lexeme, currentDate)
                return NextDays(rank, reviewDateOffsetDays)
            }
        }
    }

    object UndefinedState : CardState {
        override fun encoded(): Int {
            return 0
        }
    }

    companion object {
        fun fromCode(encoded: Int): CardState {
            // The when is exhaustive over StateKind, so adding a kind forces a new branch here.
            return when (StateKind.fromCode(encoded)) {
                StateKind.LEARNING -> Learning.fromCode(encoded)
                StateKind.LEARNING_OLD -> Learning.fromCode(encoded)
                StateKind.NEW -> New.fromCode(encoded)
                StateKind.XNEW -> XNew.fromCode(encoded)
                StateKind.NEXT_DAYS -> NextDays.fromCode(encoded)
                StateKind.UNDEFINED -> UndefinedState
            }
        }
    }
}
