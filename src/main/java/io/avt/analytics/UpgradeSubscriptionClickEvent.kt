/*
 * Analytics event for an upgrade-subscription click. It is reported from whichever screen the
 * caller passes, with no parameters.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class UpgradeSubscriptionClickEvent(
    override val source: ScreenName
) : AnalyticsEvent {
    private val eventName = "upgrade_subscription_click"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
}
