/*
 * Singleton analytics event recording that the training-completed screen was shown. It has a fixed
 * source and sends no parameters.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object TrainingCompletedScreenShownEvent : AnalyticsEvent {
    private val eventName = "training_completed_screen_shown"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
    override val source: ScreenName
        get() = ScreenName.TRAINING_COMPLETED_SCREEN
}
