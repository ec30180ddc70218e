/*
 * Singleton event for pressing next on the player screen; it has no parameters, so one instance
 * suffices.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object PlayerNextPressedEvent : AnalyticsEvent {
    override val source: ScreenName get() = ScreenName.PLAYER_SCREEN
    override val name: String = "player_next_pressed"
    override val params: Map<String, Any?> = emptyMap()
}
