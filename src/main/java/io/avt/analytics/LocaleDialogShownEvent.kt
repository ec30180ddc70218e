/*
 * Event recording that the locale dialog appeared, tagged with the caller-supplied screen and sent
 * with no parameters.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

data class LocaleDialogShownEvent (
    override val source: ScreenName
) : AnalyticsEvent {

    override val name = "locale_dialog_shown"

    override val params: Map<String, Any> = emptyMap()
}
