/*
 * Analytics event for saving scheduler settings. The enabled flag is not sent as a parameter;
 * instead it picks one of two event names.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class SetSchedulerSettings(
    private val enabled: Boolean,
    override val source: ScreenName
) : AnalyticsEvent {
    private val eventName = if (enabled) "set_scheduler_settings_enabled" else "set_scheduler_settings_disabled"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
}
