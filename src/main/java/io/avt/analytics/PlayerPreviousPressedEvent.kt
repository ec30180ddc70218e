/*
 * Singleton event for pressing previous on the player screen; it has no parameters, so one shared
 * instance is used.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object PlayerPreviousPressedEvent : AnalyticsEvent {
    override val source: ScreenName get() = ScreenName.PLAYER_SCREEN
    override val name: String = "player_previous_pressed"
    override val params: Map<String, Any?> = emptyMap()
}
