/*
 * Analytics event for adding a lexeme to favorites, sending its source screen and its rank grouped
 * into buckets of one hundred.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class AddLexemeToFavoritesEvent(
    val lexemeRank: Int,
    override val source: ScreenName
) : AnalyticsEvent {

    override val name = "add_lexeme_to_favorites"

    /**
     * Integer division sends rank 357 as 3, and any rank from 0 to 99 as 0.
     */
    override val params: Map<String, Any> = mapOf(
        "lexeme_rank" to lexemeRank / 100
    )
}
