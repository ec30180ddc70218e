/*
 * Repeat-press event on the player screen; its single param, selected_tag_id, is the id of
 * whatever toLexemeTagType() returns for the given LexemeTagKind.
 */
package io.avt.analytics

import app.data.LexemeTagKind
import app.data.toLexemeTagType
import analytics.AnalyticsEvent
import analytics.ScreenName

data class PlayerRepeatPressedEvent(
    private val type: LexemeTagKind
) : AnalyticsEvent {
    override val source: ScreenName get() = ScreenName.PLAYER_SCREEN
    override val name: String = "player_repeat_pressed"
    override val params: Map<String, Any?> = mapOf(
        "selected_tag_id" to type.toLexemeTagType().id
    )

}
