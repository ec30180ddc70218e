/*
 * Coordinates lexeme playback with the training selection service, favorites, silence settings and
 * purchase state. Service flows are re-exposed as StateFlows in the injected scope: three start
 * eagerly, while trainingEnabled and trainingSynced start lazily. play() reads the saved playlist
 * type. If no lexemes are loaded, it fetches either the SolsaLin list or the favorites list and
 * uploads it with the premium flag; otherwise it resumes playback. startSolsaLinSync recalculates
 * training whenever the outdated signal fires. When a rebuild is needed, the player is paused,
 * cleared and switched to SolsaLinKind, so a later play() that finds no lexemes loads SolsaLin
 * lexemes.
 */
package app.lexeme3

import app.auth2.PurchasesService
import app.auth2.PurchasesService.PurchasesServiceData
import app.data.Lexeme
import app.data.LexemeTagKind
import app.data.LexemeWithMeanings
import app.data.toLexeme
import domain.FavoritesService
import solsalin.SolsaLinService
import solsalin.LexemeSelection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import player.PlayerService
import player.PlayerState
import player.SilenceService
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayerFacade @Inject constructor(
    private val solsaLinService: SolsaLinService,
    private val favoritesService: FavoritesService,
    private val playerService: PlayerService,
    private val silenceService: SilenceService,
    private val purchasesService: PurchasesService,
    private val coroutineScope: CoroutineScope,
) {
    private val logger = LoggerFactory.getLogger("PlayerFacade")

    /**
     * Starts eagerly with Unavailable, so its value can be read before the service emits;
     * trainingEnabled is derived from it.
     */
    val solsaLinState: StateFlow<LexemeSelection> =
        solsaLinService.getStateFlow().stateIn(coroutineScope, SharingStarted.Eagerly, LexemeSelection.Unavailable)

    val playerState: StateFlow<PlayerState> =
        playerService.stateFlow.stateIn(coroutineScope, SharingStarted.Eagerly, PlayerState.Idle)

    /**
     * Starts as an empty list, which play() treats as nothing being loaded.
     */
    val lexemes: StateFlow<List<Lexeme>> =
        MappedLexemeFlow(playerService.lexemesInPlaylistFlow).stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    /**
     * Lazily started: the value stays false until something collects it, so syncSolsaLin
     * returns early before then.
     */
    val trainingEnabled: StateFlow<Boolean> =
        TrainingEnabledFlow(solsaLinState).stateIn(coroutineScope, SharingStarted.Lazily, false)

    /**
     * Like trainingEnabled, this reads false until something collects it.
     */
    val trainingSynced: StateFlow<Boolean> =
        solsaLinService.getIsTrainingLaunchToday().stateIn(coroutineScope, SharingStarted.Lazily, false)

    val solsaLinProgress: Flow<Int> get() = solsaLinService.getSolsaLinLexemeNumberFlow()

    val silenceDurationFlow: Flow<Int> get() = silenceService.silenceDurationSecFlow

    /**
     * Reads the purchase state again on every access; the cast throws if the current value is not
     * a PurchasesServiceData.
     */
    private val isPremium get() = (purchasesService.stateFlow.value as PurchasesServiceData).premium

    suspend fun syncSolsaLin() {
        if (trainingEnabled.value.not()) return
        solsaLinService.addAdditionalLexemesToSolsaLin()
    }

    suspend fun applyPremiumState() {
        // Hands the current premium flag to the player for the lexemes already loaded.
        playerService.playOnRepeatCurrentLexemes(isPremium)
    }

    suspend fun recalculateSolsaLin() {
        recalculateSolsaLinInternal(allIterationsMode = true)
    }

    suspend fun updateSolsaLinProgress(length: Int) {
        solsaLinService.updateTrainingLength(length)
    }

    suspend fun setSilenceDurationSec(silenceDurationSec: Int) {
        // The service decides whether the new duration needs a reload; only then are the current
        // tracks reloaded.
        val shouldReloadPlaylist = silenceService.setSilenceDurationSec(silenceDurationSec)
        if (shouldReloadPlaylist.not()) return
        playerService.reloadCurrentTracks()
    }

    fun play() = coroutineScope.launch {
        // Suspends until the playlist type flow has emitted at least once.
        val type = playerService.playlistFlow.first()

        // Nothing loaded yet: upload the playlist of the saved type first
        if (lexemes.value.isEmpty()) {
            if (type == LexemeTagKind.SolsaLinKind) {
                uploadAndPlaySolsaLinLexemes()
            } else {
                uploadAndPlayFavoriteLexemes()
            }
        } else {
            playerService.play()
        }
    }

    fun startSolsaLinSync() {
        // Every emission triggers a partial recalculation, whatever its value. catch only logs,
        // and after an error the collection ends and is not restarted.
        solsaLinService.getIsTrainingOutdatedFlow()
            .onEach {
                // Outdated-triggered recalculation uses the partial mode; recalculateSolsaLin
                // uses allIterationsMode = true.
                recalculateSolsaLinInternal(allIterationsMode = false)
            }
            .catch { error ->
                logger.error("Error in daily training sync", error)
            }
            .launchIn(coroutineScope)
    }

    fun uploadAndPlaySolsaLinLexemes() = coroutineScope.launch {
        val list = solsaLinService.getLexemesWithMeanings()
        uploadAndPlay(list, LexemeTagKind.SolsaLinKind)
        // The outdated state is cleared after uploadAndPlay returns, even if the list was empty
        // and nothing was uploaded.
        solsaLinService.clearOutdatedSolsaLin()
    }

    fun uploadAndPlayFavoriteLexemes() = coroutineScope.launch {
        val list = favoritesService.getFavoriteLexemes()
        uploadAndPlay(list, LexemeTagKind.FavoritesKind)
    }

    private suspend fun recalculateSolsaLinInternal(allIterationsMode: Boolean) {
        // calculate reports whether the player queue has to be rebuilt.
        val doQueueRebuild = solsaLinService.calculate(
            allIterationsMode,
        )
        if (doQueueRebuild.not()) return

        // Pausing comes before clearing, and the type is saved last, so the next play() with no
        // loaded lexemes uploads SolsaLin lexemes.
        playerService.pause()
        playerService.clear()
        playerService.savePlaylistType(LexemeTagKind.SolsaLinKind)
    }

    private suspend fun uploadAndPlay(list: List<LexemeWithMeanings>, type: LexemeTagKind) {
        // An empty list leaves the player untouched, so lexemes keeps its previous value.
        if (list.isEmpty()) {
            logger.warn("No playback tracks")
            return
        }
        playerService.uploadLexemes(list, type, isPremium)
        playerService.play()
    }

    /**
     * A cold adapter: each collection collects the source and re-emits every list mapped item by
     * item. For example, three LexemeWithMeanings arrive as three Lexeme in the same order.
     */
    private class MappedLexemeFlow(
        private val flow: Flow<List<LexemeWithMeanings>>,
    ) : Flow<List<Lexeme>> {
        override suspend fun collect(collector: FlowCollector<List<Lexeme>>) {
            return flow.collect(LexemeCollector(collector))
        }

        private class LexemeCollector(
            private val collector: FlowCollector<List<Lexeme>>
        ) : FlowCollector<List<LexemeWithMeanings>> {
            override suspend fun emit(value: List<LexemeWithMeanings>) {
                collector.emit(value.map { it.toLexeme() })
            }
        }
    }

    private class TrainingEnabledFlow(
        private val flow: Flow<LexemeSelection>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            return flow.collect(TrainingEnabledCollector(collector))
        }

        private class TrainingEnabledCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<LexemeSelection> {
            override suspend fun emit(value: LexemeSelection) {
                // Unavailable or any other non-Ready selection maps to false; Ready maps to its
                // isBoostEnabled.
                collector.emit((value as? LexemeSelection.Ready)?.isBoostEnabled ?: false)
            }
        }
    }
}
