/*
 * Singleton event with no parameters, named feedback_sent, whose source always resolves to the
 * settings screen.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object FeedbackSentEvent : AnalyticsEvent {

    override val source: ScreenName get() = ScreenName.SETTINGS_SCREEN

    override val name = "feedback_sent"

    override val params: Map<String, Any> = emptyMap()
}
