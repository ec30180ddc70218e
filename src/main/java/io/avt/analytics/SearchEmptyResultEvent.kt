/*
 * Analytics event for a search on the search screen that found nothing. The query string is sent
 * unchanged as its only parameter.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class SearchEmptyResultEvent(
    private val query: String
) : AnalyticsEvent {
    private val eventName = "search_empty_result"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = mapOf("query" to query)
    override val source: ScreenName
        get() = ScreenName.SEARCH_SCREEN
}
