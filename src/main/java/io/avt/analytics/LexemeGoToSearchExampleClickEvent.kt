/*
 * Singleton event for going from an example to search; its source is fixed to the lexeme screen
 * and it sends no parameters.
 */
package io.avt.analytics

import analytics.AnalyticsEvent
import analytics.ScreenName

object LexemeGoToSearchExampleClickEvent : AnalyticsEvent {

    override val source: ScreenName get() = ScreenName.LEXEME_SCREEN

    override val name = "lexeme_go_to_search_example_click"

    override val params: Map<String, Any> = emptyMap()
}
