/*
 * Contract for turning lexemes into an ordered queue; DailyQueueBuilder implements both methods.
 */
package player

import app.data.LexemeWithMeanings
import app.playback.PlaybackItem

interface QueueBuilder {

    fun interleaveTracks(lexemes: List<LexemeWithMeanings>, learningOnly: Boolean): List<PlaybackItem.Lexeme>

    fun buildTrackQueue(lexemes: List<LexemeWithMeanings>, learningOnly: Boolean): List<PlaybackItem.Lexeme>
}
