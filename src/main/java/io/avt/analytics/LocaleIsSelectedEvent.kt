/*
 * Event for a selected locale that sends the language code as given, with no change, under
 * language_code.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class LocaleIsSelectedEvent(
    val languageCode: String,
    override val source: ScreenName
) : AnalyticsEvent {

    override val name = "locale_is_selected"

    override val params: Map<String, Any> = mapOf(
        "language_code" to languageCode
    )
}
