/*
 * Play-press event for a milestone unique day; the day is encoded in the event name rather than in
 * params, which stay empty.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class PlayerPlayPressedUniqueDayEvent(
    private val dayNumber: Int,
) : AnalyticsEvent {
    override val source: ScreenName get() = ScreenName.PLAYER_SCREEN
    /**
     * Days 2, 3, 5 and 7 get their own names; any other day can only come from calling the
     * constructor directly and gets the unknown name.
     */
    override val name: String =
        when (dayNumber) {
            2 -> "player_play_pressed_second_unique_day"
            3 -> "player_play_pressed_third_unique_day"
            5 -> "player_play_pressed_fifth_unique_day"
            7 -> "player_play_pressed_seventh_unique_day"
            else -> "player_play_pressed_unknown_unique_day"
        }

    override val params: Map<String, Any?> = emptyMap()

    companion object {
        // Only the tracked unique days produce an event.
        fun forUniqueDay(dayNumber: Int): PlayerPlayPressedUniqueDayEvent? =
            when (dayNumber) {
                // For example, forUniqueDay(5) yields player_play_pressed_fifth_unique_day, while
                // forUniqueDay(4) returns null and nothing is logged.
                2, 3, 5, 7 -> PlayerPlayPressedUniqueDayEvent(dayNumber)
                else -> null
            }
    }

}
