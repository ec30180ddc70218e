/*
 * Singleton event for choosing the intermediate level during onboarding, with a fixed ONBOARDING
 * source and no parameters.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object OnboardingSelectLevelIntermediateClickEvent : AnalyticsEvent {

    override val source: ScreenName get() = ScreenName.ONBOARDING

    /**
     * The sent name shortens the level to interm.
     */
    override val name = "onboarding_select_level_interm_click"

    override val params: Map<String, Any> = emptyMap()
}
