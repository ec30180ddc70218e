/*
 * Play-press event on the player screen; the DailyCount supplied by the caller becomes the single
 * params entry through its toPair() pair.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.DailyCount
import analytics.ScreenName

data class PlayerPlayPressedEvent(
    private val uniqueDailyCount: DailyCount,
) : AnalyticsEvent {
    override val source: ScreenName get() = ScreenName.PLAYER_SCREEN
    override val name: String = "player_play_pressed"
    override val params: Map<String, Any?> = mapOf(uniqueDailyCount.toPair())
}
