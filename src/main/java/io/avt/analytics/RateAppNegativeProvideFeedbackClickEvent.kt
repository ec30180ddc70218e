/*
 * Logs a rate_app_negative_provide_feedback_click event, taking its source screen from the caller
 * and sending no parameters.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class RateAppNegativeProvideFeedbackClickEvent(
    override val source: ScreenName,
) : AnalyticsEvent {
    override val name: String = "rate_app_negative_provide_feedback_click"
    override val params: Map<String, Any?> = emptyMap()
}
