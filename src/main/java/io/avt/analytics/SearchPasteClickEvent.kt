/*
 * Singleton analytics event for a paste click on the search screen. It sends no parameters, and
 * its name and source never change.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object SearchPasteClickEvent : AnalyticsEvent {
    private val eventName = "search_paste_click"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
    override val source: ScreenName
        get() = ScreenName.SEARCH_SCREEN
}
