/*
 * Singleton event for hide translations being pressed; it carries no parameters, so one shared
 * instance serves every report from the player screen.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object PlayerHideTranslationsPressedEvent : AnalyticsEvent {
    override val source: ScreenName get() = ScreenName.PLAYER_SCREEN
    override val name: String = "player_hide_translations_pressed"
    override val params: Map<String, Any?> = emptyMap()
}
