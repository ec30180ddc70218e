/*
 * Event for hiding a lexeme, tagged with whatever source screen the caller passes and sending no
 * parameters.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class HideLexemeEvent(
    override val source: ScreenName
) : AnalyticsEvent {

    override val name = "hide_lexeme"

    override val params: Map<String, Any> = emptyMap()
}
