/*
 * Singleton event for the daily boost being shown; its source is fixed to the player screen, and
 * it has no params.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object PlayerDailyBoostShownEvent : AnalyticsEvent {
    override val source: ScreenName get() = ScreenName.PLAYER_SCREEN
    override val name: String = "player_daily_boost_shown"
    override val params: Map<String, Any?> = emptyMap()
}
