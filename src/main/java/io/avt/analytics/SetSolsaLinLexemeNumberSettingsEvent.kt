/*
 * Singleton analytics event reported from the settings screen under a fixed daily-training
 * lexeme-number settings name, with no parameters.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object SetSolsaLinLexemeNumberSettingsEvent : AnalyticsEvent {
    private val eventName = "set_daily_training_lexeme_num_settings"

    override val name: String
        get() = eventName
    override val params: Map<String, Any> = emptyMap()
    override val source: ScreenName
        get() = ScreenName.SETTINGS_SCREEN
}
