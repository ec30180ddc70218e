/*
 * Builds the whole player screen content from player, selection, hint, login and network inputs.
 * create derives counts and flags from the daily lexeme selection and the player state, hands them
 * to PlayerPanelState.create, then decides the extra add-lexemes button from the panel it gets
 * back.
 */
package lexeme.example

import app.activity.HintAppRepository.HintAppData
import app.auth2.NetworkStatusProvider.NetworkState
import app.data.Language
import com.google.common.collect.ImmutableList
import solsalin.CardState
import solsalin.LexemeSelection
import player.PlayerState

data class PlayerContentVO(
    val playerInfo: PlaybackInfoVO,
    val isLoggedOut: Boolean,
    val silenceDurationSec: Int,
    val playerPanelState: PlayerPanelState,
    val isAddAdditionalLexemesButtonVisible: Boolean, // Эта кнопка не в PlayerPanelState
    val isInternetAvailable: Boolean
) {
    companion object {
        val DEFAULT = PlayerContentVO(
            playerInfo = PlaybackInfoVO.DEFAULT,
            isLoggedOut = false,
            silenceDurationSec = 0,
            playerPanelState = PlayerPanelState.EmptyState,
            isAddAdditionalLexemesButtonVisible = false,
            isInternetAvailable = true,
        )

        fun create(
            playerState: PlayerState,
            isPlaybackStarted: Boolean,
            playerInfo: PlaybackInfoVO,
            isTranslationVisible: Boolean,
            isLoggedOut: Boolean,
            silenceDurationSec: Int,
            isAddAdditionalLexemesAllowed: Boolean,
            solsaLinState: LexemeSelection,
            language: Language,
            hintAppData: HintAppData,
            connectionStatus: NetworkState,
        ): PlayerContentVO {
            // Any state other than Online counts as offline, which disables the play button in the
            // panel.
            val isInternetAvailable = (connectionStatus == NetworkState.Online)

            // Lexemes exist only in the Ready state; in every other state both counts below are 0.
            val lexemesToLearn = (solsaLinState as? LexemeSelection.Ready)?.lexemes
            val amountOfLexemesForSolsaLin = lexemesToLearn?.size ?: 0
            // Counts lexemes whose primary tag index is New or XNew. Lexemes with no
            // primary tag are skipped.
            val learnedDailySolsaLinLexemes = lexemesToLearn
                ?.mapNotNull { it.primaryTag?.index }
                ?.count { it is CardState.New || it is CardState.XNew } ?: 0

            // Immutable copy of the example tracks for the current language, shared by the panel
            // states.
            val tracks = ImmutableList.copyOf(playerState.toExamples(language))

            // Only NotEnoughLexemes carries a shortfall; any other selection state yields 0, which
            // lets the panel pick Empty or InitialDaily instead.
            val lexemeToAddNumber =
                (solsaLinState as? LexemeSelection.NotEnoughLexemes)?.lexemeToAddNumber ?: 0

            val currentTrackPageIdx = playerState.trackIndex

            // For a SolsaLin playlist, either state makes the panel show Loading.
            val isDailyDisabled = solsaLinState is LexemeSelection.Disabled
                    || solsaLinState is LexemeSelection.Unavailable

            // A Loading or Idle player state short-circuits the panel to LoadingState before
            // anything else is checked.
            val isLoadingOrIdle = playerState is PlayerState.Loading || playerState is PlayerState.Idle

            val playerPanelState = PlayerPanelState.create(
                playerInfo,
                isTranslationVisible,
                isPlaybackStarted,
                silenceDurationSec,
                amountOfLexemesForSolsaLin,
                learnedDailySolsaLinLexemes,
                currentTrackPageIdx,
                tracks,
                isDailyDisabled,
                isLoadingOrIdle,
                lexemeToAddNumber,
                hintAppData,
                isLoggedOut,
                isInternetAvailable
            )

            // Shown only when the panel resolved to InitialDailyState, so a NotEnoughLexemes or
            // Empty panel hides it even when adding is allowed.
            val isAddAdditionalLexemesButtonVisible =
                isAddAdditionalLexemesAllowed && !isLoggedOut && playerPanelState.isInitialDaily()

            return PlayerContentVO(
                playerInfo = playerInfo,
                isLoggedOut = isLoggedOut,
                silenceDurationSec = silenceDurationSec,
                playerPanelState = playerPanelState,
                isAddAdditionalLexemesButtonVisible = isAddAdditionalLexemesButtonVisible,
                isInternetAvailable = isInternetAvailable,
            )
        }
    }
}
