package solsalin

import app.data.Lexeme
import kotlin.math.min

sealed interface LexemeSelection {
    data class Ready(val lexemes: List<Lexeme>, val isBoostEnabled: Boolean) : LexemeSelection
    data class NotEnoughLexemes(val lexemeToAddNumber: Int, val lexemes: List<Lexeme>) :
        LexemeSelection

    object Disabled : LexemeSelection

    object Unavailable : LexemeSelection

    object Completed : LexemeSelection

    companion object {
        /**
         * Truncates toward zero: halfOf(7) is 3 and quarterOf(3) is 0, so small bounds can allow
         * no next-days lexemes at all.
         */
        fun halfOf(number: Int) = (number * 0.5f).toInt()
        fun quarterOf(number: Int) = (number * 0.25f).toInt()

        /**
         * True when the learning lexemes alone fill the day's number, so that without one new
         * lexeme in front the selection would bring no new lexeme at all.
         */
        private fun needsFirstFromList(upperBound: Int, learningLexemes: List<Lexeme>) =
            learningLexemes.size >= upperBound

        /**
         * Appends lexemes in order while the result holds fewer than maxNumber.
         */
        private fun addUpTo(result: MutableList<Lexeme>, lexemes: List<Lexeme>, maxNumber: Int) {
            lexemes.take(maxOf(0, maxNumber - result.size)).forEach { result.add(it) }
        }

        /*
         * Selects lexemes for a daily training session. Learning lexemes come first, then up to
         * a quarter of upperBound next-days lexemes, then new and x-new lexemes (up to half of
         * upperBound), all added with lowerBound + upperBound as the limit. One new lexeme may be
         * put in front of the learning ones. If too few lexemes are selected, the number of
         * lexemes to add is reported.
         */
        fun select(
            lexemes: List<Lexeme>, lowerBound: Int, upperBound: Int,
            solsaLinDisabled: Boolean
        ): LexemeSelection {
            if (solsaLinDisabled) {
                return Disabled
            }
            // Example: upperBound 10 and lowerBound 5 give a limit of 15, 5 new slots and 2
            // next-days slots.
            val maxNumber = upperBound + lowerBound
            val atLeastHalfNewCards = halfOf(upperBound)
            val nextDaysNumber = quarterOf(upperBound)
            // New lexemes sort ahead of x-new ones, so x-new lexemes only fill new slots that New
            // leaves free. The casts and !! hold because each filter kept only that index type.
            var oneResult: List<Lexeme> = lexemes.filter { lexeme ->
                lexeme.primaryTag?.index is CardState.New
            }
                .sortedWith { lexeme1, lexeme2 ->
                    CardState.New.comparator.compare(
                        lexeme1.primaryTag!!.index as CardState.New,
                        lexeme2.primaryTag!!.index as CardState.New
                    )
                }
                .plus(lexemes.filter { lexeme ->
                    lexeme.primaryTag?.index is CardState.XNew
                }
                    .sortedWith { lexeme1, lexeme2 ->
                        CardState.XNew.comparator.compare(
                            lexeme1.primaryTag!!.index as CardState.XNew,
                            lexeme2.primaryTag!!.index as CardState.XNew
                        )
                    })
                .take(atLeastHalfNewCards)

            val learningLexemes: List<Lexeme> = lexemes.filter { lexeme ->
                lexeme.primaryTag?.index is CardState.Learning
            }
                .sortedWith { lexeme1, lexeme2 ->
                    CardState.Learning.comparator.compare(
                        lexeme1.primaryTag!!.index as CardState.Learning,
                        lexeme2.primaryTag!!.index as CardState.Learning
                    )
                }

            val nextDaysLexemes: List<Lexeme> = lexemes.filter { lexeme ->
                lexeme.primaryTag?.index is CardState.NextDays
            }
                .sortedWith { lexeme1, lexeme2 ->
                    CardState.NextDays.comparator.compare(
                        lexeme1.primaryTag!!.index as CardState.NextDays,
                        lexeme2.primaryTag!!.index as CardState.NextDays
                    )
                }
                .take(nextDaysNumber)

            val restOfResult = mutableListOf<Lexeme>()
            if (needsFirstFromList(upperBound, learningLexemes)) {
                addUpTo(restOfResult, oneResult.take(1), maxNumber)
                oneResult = oneResult.drop(1)
            }
            addUpTo(restOfResult, learningLexemes, maxNumber)
            addUpTo(restOfResult, nextDaysLexemes, maxNumber)
            addUpTo(restOfResult, oneResult, maxNumber)

            // Uses the count of all learning lexemes, not only those that fit under the limit.
            val isBoostEnabled =
                ReviewIntervals.isDueAfterDelay(upperBound, lowerBound, learningLexemes.size)
            // Both shortfalls must be positive to report NotEnoughLexemes. With upperBound 10, 12
            // selected and 3 new candidates, min(-2, 2) is -2, so the result is Ready. oneResult
            // here no longer counts a lexeme moved to the front.
            val minForPracticeResult = min(
                upperBound - restOfResult.size,
                atLeastHalfNewCards - oneResult.size
            )
            return when {
                minForPracticeResult > 0 -> NotEnoughLexemes(minForPracticeResult, restOfResult)
                else -> Ready(restOfResult, isBoostEnabled)
            }
        }
    }
}
