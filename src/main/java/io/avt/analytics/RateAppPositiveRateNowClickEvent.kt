/*
 * Logs a rate_app_positive_rate_now_click event from whichever screen the caller passes, with no
 * parameters attached.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class RateAppPositiveRateNowClickEvent(
    override val source: ScreenName,
) : AnalyticsEvent {
    override val name: String = "rate_app_positive_rate_now_click"
    override val params: Map<String, Any?> = emptyMap()
}
