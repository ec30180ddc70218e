/*
 * Singleton analytics event for a clear click on the search screen. It sends no parameters, and
 * its name and source never change.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object SearchClearClickEvent : AnalyticsEvent {
    private val eventName = "search_clear_click"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
    override val source: ScreenName
        get() = ScreenName.SEARCH_SCREEN
}
