/*
 * Event for navigating to a lexeme, carrying only the screen it was triggered from.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class NavigateToLexemeEvent(
    override val source: ScreenName
) : AnalyticsEvent {

    override val name = "navigate_to_lexeme"

    override val params: Map<String, Any> = emptyMap()
}
