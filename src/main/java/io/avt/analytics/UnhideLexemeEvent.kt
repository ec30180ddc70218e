/*
 * Analytics event for unhiding a lexeme. The caller passes the source screen, and no parameters
 * are sent.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class UnhideLexemeEvent(
    override val source: ScreenName
) : AnalyticsEvent {
    private val eventName = "unhide_lexeme"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
}
