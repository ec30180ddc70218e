/*
 * Analytics event for adding a lexeme to the vocabulary, sending the caller's source screen and a
 * rank grouped by hundreds.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class AddLexemeToVocabularyEvent(
    val lexemeRank: Int,
    override val source: ScreenName
) : AnalyticsEvent {

    override val name = "add_lexeme_to_vocabulary"

    /**
     * Integer division drops the remainder, so rank 1250 is sent as 12.
     */
    override val params: Map<String, Any> = mapOf(
        "lexeme_rank" to lexemeRank / 100
    )
}
