/*
 * Analytics event for a Google sign-in click. The caller supplies the source screen, and no
 * parameters are sent.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class SignInWithGoogleClickEvent(
    override val source: ScreenName
) : AnalyticsEvent {
    private val eventName = "auth_sign_in_with_google_click"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
}
