/*
 * Event for navigating to settings, carrying only the originating screen and an empty parameter
 * map.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class NavigateToSettingsEvent(
    override val source: ScreenName
) : AnalyticsEvent {

    override val name = "navigate_to_settings"

    override val params: Map<String, Any> = emptyMap()
}
