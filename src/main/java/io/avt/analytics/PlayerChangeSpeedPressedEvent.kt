/*
 * Singleton event for pressing the playback speed control; its source is always the player screen
 * and it sends no parameters.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object PlayerChangeSpeedPressedEvent : AnalyticsEvent {

    override val source: ScreenName get() = ScreenName.PLAYER_SCREEN

    override val name = "player_change_speed_pressed"

    override val params: Map<String, Any> = emptyMap()
}
