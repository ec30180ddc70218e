/*
 * Singleton analytics event for the continue click on the training-completed screen. It carries no
 * parameters, and its source is always that screen.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object TrainingCompletedContinueClickEvent : AnalyticsEvent {
    private val eventName = "training_completed_continue_click"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
    override val source: ScreenName
        get() = ScreenName.TRAINING_COMPLETED_SCREEN
}
