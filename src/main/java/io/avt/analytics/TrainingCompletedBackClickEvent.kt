/*
 * Singleton analytics event for the back click on the training-completed screen. It carries no
 * parameters and has a fixed source.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object TrainingCompletedBackClickEvent : AnalyticsEvent {
    private val eventName = "training_completed_back_click"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
    override val source: ScreenName
        get() = ScreenName.TRAINING_COMPLETED_SCREEN
}
