/*
 * Chooses which panel the player shows from playback info and precomputed counts. create runs
 * fixed checks in order: loading, empty, the paused SolsaLin start screens, ended, and otherwise
 * the track pager; the first match wins, so reordering them changes results. Hint flags are the
 * inverse of the matching closed flags in hintAppData.
 */
package lexeme.example

import app.activity.HintAppRepository.HintAppData
import app.data.LexemeTagKind
import com.google.common.collect.ImmutableList
import solsalin.CardScheduler
import player.Player2

sealed interface PlayerPanelState {
    /**
     * Start screen for a daily SolsaLin session, with lexeme counts and an estimated length in
     * minutes.
     */
    data class InitialDailyState(
        val lexemesAmount: Int,
        val durationMinutes: Int,
        val newLexemesNum: Int,
        val isHintTextsVisible: Boolean,
        val isPlayButtonEnabled: Boolean,
    ) : PlayerPanelState {
        /**
         * Names the state without the State suffix, unlike the generated data-class text.
         */
        override fun toString(): String {
            return "InitialDaily(lexemesAmount=$lexemesAmount, durationMinutes=$durationMinutes, newLexemesNum=$newLexemesNum, isHintTextsVisible=$isHintTextsVisible, isPlayButtonEnabled=$isPlayButtonEnabled)"
        }
    }

    data class NotEnoughLexemesState(
        val lexemeToAddNumber: Int,
        val isHintTextsVisible: Boolean,
        val isPlayButtonEnabled: Boolean,
    ) : PlayerPanelState {
        override fun toString(): String {
            return "NotEnoughLexemes(lexemeToAddNumber=$lexemeToAddNumber, isHintTextsVisible=$isHintTextsVisible, isPlayButtonEnabled=$isPlayButtonEnabled)"
        }
    }

    companion object PlayerPanelStateFactory {

        fun create(
            info: PlaybackInfoVO,
            isTranslationVisible: Boolean,
            isPlaybackStarted: Boolean,
            silenceDurationSec: Int,
            dailyLexemesCount: Int,
            newLexemesCount: Int,
            trackIndex: Int,
            tracks: ImmutableList<PlayerTrackVO>,
            isDailyDisabled: Boolean,
            isLoadingOrIdle: Boolean,
            lexemeToAddNumber: Int,
            hintAppData: HintAppData,
            isLoggedOut: Boolean,
            isInternetAvailable: Boolean,
        ): PlayerPanelState {
            val status = info.playerStatus
            val playerState = info.playerState

            val isSolsaLin = info.playlistType == LexemeTagKind.SolsaLinKind
            val isFavorites = info.playlistType == LexemeTagKind.FavoritesKind
            // Play is enabled only when online and logged in; this flag feeds both start screens.
            val isPlayButtonEnabled = isInternetAvailable && !isLoggedOut

            // Loading wins over every other case, including an empty playlist.
            if (isLoadingOrIdle) return LoadingState
            if (isSolsaLin && isDailyDisabled) return LoadingState

            // Example: SolsaLin with 0 daily lexemes and 0 to add gives Empty, but with 3 to add
            // it is not empty and can become NotEnoughLexemesState(3).
            val isEmpty =
                (isFavorites && tracks.isEmpty())
                        || (isSolsaLin && dailyLexemesCount == 0 && lexemeToAddNumber <= 0)

            return when {
                isEmpty -> {
                    EmptyState
                }

                // Start screens appear only for SolsaLin before playback starts while paused; once
                // playback has started, the same inputs fall through to Ended or the pager.
                isSolsaLin &&
                        !isPlaybackStarted &&
                        status == Player2.PlaybackState.PAUSED -> {
                    // A shortfall takes precedence over the daily summary.
                    if (lexemeToAddNumber > 0) {
                        NotEnoughLexemesState(
                            lexemeToAddNumber,
                            isHintTextsVisible = !hintAppData.playerNotEnoughLexemesHintClosed,
                            isPlayButtonEnabled = isPlayButtonEnabled
                        )
                    } else {
                        createInitialDaily(
                            lexemesAmount = dailyLexemesCount,
                            newLexemesNum = newLexemesCount,
                            silenceDurationSec = silenceDurationSec,
                            isHintTextsVisible = !hintAppData.playerInitialDailyHintClosed,
                            isPlayButtonEnabled = isPlayButtonEnabled,
                        )
                    }
                }

                // Ended with no tracks falls through to the pager with an empty list.
                playerState == Player2.PlayerStatus.ENDED && tracks.isNotEmpty() -> {
                    EndedState
                }

                else -> {
                    // This is the nested PlayerState panel type, not the player.PlayerState that
                    // PlayerContentVO passes in.
                    PlayerState(
                        tracks = tracks,
                        currentTrackPageIdx = trackIndex,
                        isTranslationVisible = isTranslationVisible,
                        isTranslationHintVisible = !hintAppData.playerTranslationsHintClosed
                    )
                }
            }
        }

        /**
         * Reached only for SolsaLin start screens with nothing left to add; turns the
         * CardScheduler.weightedSpan result into whole minutes.
         */
        private fun createInitialDaily(
            lexemesAmount: Int,
            newLexemesNum: Int,
            silenceDurationSec: Int,
            isHintTextsVisible: Boolean,
            isPlayButtonEnabled: Boolean,
        ): InitialDailyState {
            // Rounded up to whole minutes: an estimate of 150 s gives 3 minutes.
            val totalSeconds =
                CardScheduler.weightedSpan(lexemesAmount, silenceDurationSec)
            // At least one minute is shown
            val durationMin = maxOf(1, (totalSeconds + 59) / 60)
            return InitialDailyState(
                lexemesAmount,
                durationMin,
                newLexemesNum,
                isHintTextsVisible,
                isPlayButtonEnabled,
            )
        }
    }

    /**
     * Shown while the player loads or is idle, and for SolsaLin when the daily selection is
     * disabled or unavailable.
     */
    object LoadingState : PlayerPanelState
    object EmptyState : PlayerPanelState
    data class PlayerState(
        val tracks: ImmutableList<PlayerTrackVO>,
        val currentTrackPageIdx: Int,
        val isTranslationVisible: Boolean,
        val isTranslationHintVisible: Boolean
    ) : PlayerPanelState {
        override fun toString(): String {
            return "Player(tracks=$tracks, currentTrackPageIdx=$currentTrackPageIdx, isTranslationVisible=$isTranslationVisible, isTranslationHintVisible=$isTranslationHintVisible)"
        }
    }

    /**
     * Shown when the player has ended with tracks still listed; toScreenState maps it to the
     * Player screen.
     */
    object EndedState : PlayerPanelState
}
