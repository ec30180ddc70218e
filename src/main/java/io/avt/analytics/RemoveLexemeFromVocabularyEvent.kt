/*
 * Builds the analytics event for removing a lexeme from vocabulary, always from the vocabulary
 * screen. Integer division puts ranks 0 to 99 in bucket 0 and a rank of 250 in bucket 2.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class RemoveLexemeFromVocabularyEvent(
    private val lexemeRank: Int
) : AnalyticsEvent {
    private val eventName = "remove_lexeme_from_vocabulary"

    override val name: String
        get() = eventName
    override val source: ScreenName
        get() = ScreenName.VOCABULARY_SCREEN
    // The rank is reported in buckets of 100
    override val params: Map<String, Any> = mapOf("lexeme_rank" to lexemeRank / 100)
}
