/*
 * Analytics event for an anonymous sign-in click. The caller supplies the source screen, and no
 * parameters are sent.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class SignInAnonymouslyClickEvent(
    override val source: ScreenName
) : AnalyticsEvent {
    private val eventName = "auth_sign_in_anonymously_click"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
}
