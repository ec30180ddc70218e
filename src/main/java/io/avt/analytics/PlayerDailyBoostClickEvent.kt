/*
 * Logs a player_daily_boost_click event from whichever screen the caller passes, with no
 * parameters attached.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class PlayerDailyBoostClickEvent(
    override val source: ScreenName,
) : AnalyticsEvent {
    override val name: String = "player_daily_boost_click"
    override val params: Map<String, Any?> = emptyMap()
}
