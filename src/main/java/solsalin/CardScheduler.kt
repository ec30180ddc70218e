/*
 * Builds the day's card list from lexemes: those due on or before the given date become learning
 * or new cards, and those due later are kept as next-days cards only when mature. Two helpers
 * scale a default interval by a step interval.
 */
package solsalin

import app.data.SolsaLinLexemeTag
import app.data.LexemeWithMeanings
import org.threeten.bp.LocalDate as CalendarDate

class CardScheduler {

    companion object {
        fun weightedSpan(defaultInterval: Int, interval: Int): Int {
            // Six times the short form: default 8 and interval 2 give 8 * 6 * 5 = 240.
            return defaultInterval * 6 * (interval + 3)
        }

        fun weightedSpanShort(defaultInterval: Int, interval: Int): Int {
            return defaultInterval * (interval + 3)
        }

        fun buildSchedule(lexemes: List<LexemeWithMeanings>, currentDate: CalendarDate): List<SolsaLinLexemeTag> {
            // Missing progress or missing review date falls back to MIN, so such lexemes always
            // count as due.
            val lexemesA = lexemes.filter { lexeme ->
                val progress = lexeme.progress
                (progress?.nextReviewDate ?: CalendarDate.MIN) <= currentDate
            }

            val lexemesB = lexemes.filter { lexeme ->
                val progress = lexeme.progress
                (progress?.nextReviewDate ?: CalendarDate.MIN) > currentDate
            }

            val lexemesL0 = lexemesA.filter { lexeme -> lexeme.isLearning }
            val lexemesL2 = lexemesL0.map { lexeme ->
                val state = CardState.Learning.fromLexeme(lexeme, currentDate)
                SolsaLinLexemeTag(lexeme.id, state)
            }

            val lexemesN0 = lexemesA.filter { lexeme -> lexeme.isForLearning }
            val lexemesN2 = lexemesN0.map { lexeme ->
                val state = CardState.New.fromLexeme(lexeme, currentDate)
                SolsaLinLexemeTag(lexeme.id, state)
            }

            val lexemesD0 = lexemesB
            // NextDays yields null for immature lexemes, and mapNotNull drops them.
            val lexemesD2 = lexemesD0.mapNotNull { lexeme ->
                val state = CardState.NextDays.fromLexeme(lexeme, currentDate)
                state?.run { SolsaLinLexemeTag(lexeme.id, state) }
            }

            return lexemesL2 + lexemesN2 + lexemesD2
        }
    }

}
