/*
 * Builds the analytics event for removing a lexeme from favorites. Integer division buckets the
 * rank, so a rank of 250 is reported as 2.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class RemoveLexemeFromFavoritesEvent(
    private val lexemeRank: Int,
    override val source: ScreenName
) : AnalyticsEvent {
    private val eventName = "remove_lexeme_from_favorites"

    override val name: String
        get() = eventName
    // The rank is reported in buckets of 100
    override val params: Map<String, Any> = mapOf("lexeme_rank" to lexemeRank / 100)
}
