/*
 * Singleton event for choosing the advanced level during onboarding, with a fixed ONBOARDING
 * source and no parameters sent.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object OnboardingSelectLevelAdvancedClickEvent : AnalyticsEvent {

    override val source: ScreenName get() = ScreenName.ONBOARDING

    override val name = "onboarding_select_level_advanced_click"

    override val params: Map<String, Any> = emptyMap()
}
