/*
 * Singleton event logged when the player panel shows its empty state; the source is fixed and
 * params are empty.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object PlayerPanelEmptyShownEvent : AnalyticsEvent {
    override val source: ScreenName get() = ScreenName.PLAYER_SCREEN
    override val name: String = "player_panel_empty_shown"
    override val params: Map<String, Any?> = emptyMap()
}
