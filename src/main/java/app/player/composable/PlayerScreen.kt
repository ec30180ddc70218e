/*
 * Connects PlayerViewModel to the player UI. The content flow is collected, respecting the
 * lifecycle, into state, and that state feeds PlayerContent and the speed dialog. User actions
 * reach the view model through lambdas that are remembered once. Flags that live only in the
 * composition track the device volume and whether the speed dialog and mute dialog are open. Play
 * is stopped behind the mute dialog only while the volume is zero.
 */
package app.player.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.avt.presentation.player.PlayerViewModel
import lexeme.example.PlayerPanelState
import player.Player2.PlaybackSpeed
import player.Player2.PlaybackState

@Composable
fun PlayerScreen(
    viewModel: PlayerViewModel,
    navigateToLexeme: (String) -> Unit,
    onAddMoreLexemesToVocabulary: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    var isMuted by remember { mutableStateOf(false) }
    var showMuteDialog by remember { mutableStateOf(false) }

    // The player counts as muted only when the reported volume is exactly 0.
    PlayerMediaVolumeObserver { volume -> isMuted = volume == 0 }

    // An open mute dialog stays open only while the volume is muted
    LaunchedEffect(isMuted) {
        if (showMuteDialog) {
            showMuteDialog = isMuted
        }
    }

    val state by viewModel.playerContentFlow.collectAsStateWithLifecycle()
    var showSpeedDialog by remember { mutableStateOf(false) }

    val onTrackSelect = remember { { trackId: String -> viewModel.loadMedia(trackId) } }
    val onPreviousTrack = remember { { viewModel.skipToPrevious() } }
    val onNextTrack = remember { { viewModel.skipToNext() } }
    // The lambda is remembered once, but it reads state and isMuted through their delegates on
    // every call, so it always sees the latest values.
    val playPause = remember {
        {
            // Order decides the action. An ended track repeats first, and a playing track pauses.
            // So a track that is muted and playing pauses instead of opening the dialog.
            when {
                state.playerPanelState == PlayerPanelState.EndedState -> viewModel.repeat()
                state.playerInfo.playerStatus == PlaybackState.PLAYING -> viewModel.pause()
                isMuted && state.playerPanelState is PlayerPanelState.InitialDailyState -> {
                    showMuteDialog = true
                }
                else -> viewModel.play()
            }
        }
    }
    val onLexemeClick = remember {
        { lexemeId: String ->
            if (lexemeId.isNotEmpty()) {
                viewModel.navigateToLexeme()
                navigateToLexeme(lexemeId)
            }
        }
    }
    val onReplay = remember { { viewModel.showTranslations() } }
    val onShowMenu = remember { { viewModel.hideTranslations() } }
    val onToggleSheet = remember { { viewModel.addAdditionalLexemesToSolsaLin() } }
    val onSpeedSelect = remember { { speed: PlaybackSpeed -> viewModel.setSpeed(speed) } }

    Box(modifier = modifier.fillMaxSize()) {
        // The speed button only opens the dialog. The speed itself is changed through
        // onSpeedSelect in the dialog.
        PlayerContent(
            vo = state,
            playTrack = onTrackSelect,
            onPlaybackSpeedClick = { showSpeedDialog = true },
            onPrevTrackClick = onPreviousTrack,
            onNextTrackClick = onNextTrack,
            onPlayPauseRepeatClick = { playPause() },
            onLexemeClick = onLexemeClick,
            onShowTranslationsClick = onReplay,
            onHideTranslationsClick = onShowMenu,
            onAddAdditionalLexemesToTrainingClick = onToggleSheet,
            onAddMoreLexemesToVocabulary = onAddMoreLexemesToVocabulary
        )

        PlayerSpeedDialog(
            visible = showSpeedDialog,
            currentSpeed = state.playerInfo.speed,
            onSpeedChange = onSpeedSelect,
            onClose = { showSpeedDialog = false }
        )

        // The mute dialog can also close on its own when the volume is unmuted, through the effect
        // above.
        PlayerMuteDialog(
            isShown = showMuteDialog,
            onDismissClick = { showMuteDialog = false }
        )
    }
}
