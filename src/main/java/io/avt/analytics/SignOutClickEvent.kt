/*
 * Singleton analytics event for a sign-out click. It is always attributed to the settings screen
 * and sent without parameters.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object SignOutClickEvent : AnalyticsEvent {
    private val eventName = "auth_sign_out_click"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
    override val source: ScreenName
        get() = ScreenName.SETTINGS_SCREEN
}
