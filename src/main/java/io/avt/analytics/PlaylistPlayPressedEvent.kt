/*
 * Play-press event on the playlist screen; like the player's repeat event, it sends
 * selected_tag_id, derived from the given LexemeTagKind through toLexemeTagType().
 */
package io.avt.analytics

import app.data.LexemeTagKind
import app.data.toLexemeTagType
import analytics.AnalyticsEvent
import analytics.ScreenName

data class PlaylistPlayPressedEvent(
    private val type: LexemeTagKind
) : AnalyticsEvent {
    override val source: ScreenName get() = ScreenName.PLAYLIST_SCREEN
    override val name: String = "playlist_play_pressed"
    override val params: Map<String, Any?> = mapOf(
        "selected_tag_id" to type.toLexemeTagType().id
    )
}
