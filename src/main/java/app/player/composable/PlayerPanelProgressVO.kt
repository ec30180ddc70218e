/*
 * Holds the panel's display values and derives the track counter, progress label and
 * remaining-time text from the raw index, the track count and the pause length.
 */
package app.player.composable

import solsalin.CardScheduler
import kotlin.math.max
import kotlin.math.min

/**
 * @param tracksCount - total track count
 * @param silenceDurationSec - a pause duration between phrases
 */
data class PlayerPanelProgressVO(
    val isSolsaLin: Boolean,
    val currentTrackPageIdx: Int,
    val tracksCount: Int,
    val silenceDurationSec: Int,
    val isRepeat: Boolean,
    val isProgressVisible: Boolean,
    val isLabelVisible: Boolean,
){
    /**
     * Clamped to 0..tracksCount. Index 4 of 10 gives 5, index 12 of 10 gives 10, and index -1
     * gives 0.
     */
    val currentTrackNumber  get() = max(0, min(currentTrackPageIdx + 1, tracksCount))

    val remainingTimeText: String  get() {
          // The tracks left after the current one go to weightedSpanShort together with the pause
          // length.
          val remainingSecs = CardScheduler.weightedSpanShort(tracksCount - currentTrackNumber, silenceDurationSec)
          // A result of 125 formats as "-2:05". Zero or less gives an empty string.
          return if (remainingSecs > 0) "-%d:%02d".format(remainingSecs / 60, remainingSecs % 60) else ""
    }

    val progressLabel get() = "${currentTrackNumber}/${tracksCount}"


    companion object {
        /**
         * The default state has no tracks and both blocks hidden.
         */
        val EMPTY =
            PlayerPanelProgressVO(
                isSolsaLin = false,
                currentTrackPageIdx = 0,
                tracksCount = 0,
                silenceDurationSec = 4,
                isRepeat = false,
                isProgressVisible = false,
                isLabelVisible = false
            )
    }


}
