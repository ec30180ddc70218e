/*
 * Models player state as Idle, Loading or Ready, where Ready holds the resolved track list and the
 * current position. buildState joins playback items with their lexeme and example data to produce
 * it.
 */
package player

import app.data.Example
import app.data.LexemeWithMeanings
import app.playback.PlaybackItem

sealed interface PlayerState {
    /**
     * States other than Ready report no track and index -1.
     */
    val track: Track?
        get() = (this as? Ready)?.currentTrack
    val trackIndex: Int
        get() = (this as? Ready)?.currentTrackIndex ?: -1

    object Idle : PlayerState

    object Loading : PlayerState

    data class Ready(
        val tracks: List<Track>,
        val currentTrack: Track?,
        val currentTrackIndex: Int
    ) : PlayerState

    data class Track(
        val mediaId: String,
        val lexeme: LexemeWithMeanings,
        val example: Example
    )

    companion object {

        fun buildState(
            tracks: List<PlaybackItem.Lexeme>,
            map: Map<String, Pair<LexemeWithMeanings, Example>>,
            current: PlaybackItem?
        ): Ready {
            // Items whose exampleId has no map entry are dropped, so indices refer to this
            // filtered list: with items A,B,C and no entry for B, current item C gets index 1.
            val tracks = tracks.mapNotNull { item ->
                map[item.exampleId]?.let { (lexeme, example) ->
                    Track(item.mediaId, lexeme, example)
                }
            }
            // A null or non-Lexeme current item, or one not found in the list, gives -1 and a null
            // currentTrack.
            val index = (current as? PlaybackItem.Lexeme)?.let { item ->
                tracks.indexOfFirst { it.mediaId == item.mediaId }
            }
            val currentIndex = index ?: -1
            val trackList = tracks
            return Ready(
                tracks = trackList,
                currentTrack = trackList.getOrNull(currentIndex),
                currentTrackIndex = currentIndex
            )
        }
    }
}
