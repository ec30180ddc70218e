/*
 * Builds the vocabulary screen's state and handles its user actions. Repository, player, locale,
 * favorites, hint and hidden-lexeme flows are combined into view objects, each held as an eagerly
 * started StateFlow on viewModelScope, so every page has a value from construction onward. The
 * private `loading` flag is shared state: `playPlaylist` raises it during an upload, and both
 * `pageState` and `lexemesPageState` read it. `countersFlow` reads its daily count from
 * `pageState`. Hidden lexeme ids are resolved to search results before the hidden page is built.
 * Each action calls a service and then tracks an analytics event.
 */
package io.avt.presentation.vocabulary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.ScreenName
import app.auth2.AuthenticationManager
import app.auth2.LocaleService
import app.auth2.User
import com.google.common.collect.ImmutableList
import solsalin.LexemeSelection
import solsalin.selectedLexemes
import app.activity.HintService
import io.avt.analytics.AddLexemeToFavoritesEvent
import io.avt.analytics.NavigateToLexemeEvent
import io.avt.analytics.PlaylistPlayPressedEvent
import io.avt.analytics.RemoveLexemeFromFavoritesEvent
import io.avt.analytics.RemoveLexemeFromVocabularyEvent
import io.avt.analytics.UnhideLexemeEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import domain.FavoritesService
import app.lexeme3.HiddenService
import app.lexeme3.LexemeRepository2
import app.lexeme3.PlayerFacade
import app.lexeme3.SearchService
import app.data.Language
import app.data.Lexeme
import app.data.LexemeTagKind
import player.PlayerService
import app.data.lexeme.SearchDao
import tabs.LexemeTab
import tabs.toLexemeItem
import tabs.toTagKind
import app.textutil.toImmutableList

/**
 * Receives all collaborators through constructor injection; every public StateFlow below starts
 * collecting as soon as the instance is created.
 */
class VocabularyViewModel
    @Inject
    constructor(
        private val lexemeFacade: LexemeRepository2,
        private val favoritesService: FavoritesService,
        private val localeService: LocaleService,
        private val playerService: PlayerService,
        private val authenticationManager: AuthenticationManager,
        private val playerFacade: PlayerFacade,
        private val searchService: SearchService,
        private val hiddenService: HiddenService,
        private val analytics: AnalyticsTracker,
        private val hintService: HintService,
    ) : ViewModel() {
        // Lists every lexeme from the repository, mapped with `false` and sorted by lemma. The
        // play button is always Gone, the second list is always empty and the widget hint is
        // always false, so no playback state reaches this page.
        val allLexemesPageFlow: StateFlow<VocabularyPageTrainingVO> =
            combine(
                lexemeFacade.getChanges(),
                localeService.languageFlow,
                favoritesService.canAddToFavoritesFlow,
                hintService.getAllHintVisibleFlow(),
            ) { lexemes, language, favoritesLoading, hintDisabled ->
                VocabularyPageTrainingVO(
                    VocabularyPageTrainingVO.PlayButtonState.Gone,
                    lexemes
                        .map { it.toLexemeItem(language, false) }
                        .sortedBy { it.lemma }
                        .toImmutableList(),
                    ImmutableList.of(),
                    favoritesLoading,
                    hintDisabled,
                    false,
                )
            }.stateIn(viewModelScope, SharingStarted.Eagerly, VocabularyPageTrainingVO.empty())

        // Starts as true and keeps that value until `canAddToFavoritesFlow` first emits. Both page
        // flows below read this shared copy instead of collecting the service flow again.
        private val favoritesLoading: StateFlow<Boolean> =
            favoritesService
                .canAddToFavoritesFlow
                .stateIn(viewModelScope, SharingStarted.Eagerly, true)

        // True only while `playPlaylist` is running its upload. Both page flows read it, so their
        // playing flags and play button react to it.
        private val loading = MutableStateFlow(false)

        // With ten sources, `combine` uses its array form. Each value is cast by index, so the
        // casts below must keep the same order as the flows listed here.
        val pageState: StateFlow<VocabularyPageTrainingVO> =
            combine(
                playerFacade.solsaLinState,
                playerFacade.lexemes,
                localeService.languageFlow,
                playerService.playlistFlow,
                loading,
                favoritesLoading,
                authenticationManager.userState,
                hintService.getSolsaLinHintVisibleFlow(),
                playerFacade.trainingSynced,
                hintService.getWidgetHintVisibleFlow(),
            ) { values ->
                val trainingState = values[0] as LexemeSelection
                // The cast to a generic list is unchecked because the element type is erased at
                // runtime.
                @Suppress("UNCHECKED_CAST")
                val lexemes = values[1] as List<Lexeme>
                val language = values[2] as Language
                val playlist = values[3] as LexemeTagKind?
                val isLoading = values[4] as Boolean
                val favoritesLoading = values[5] as Boolean
                val user = values[6] as User
                val hintDisabled = values[7] as Boolean
                val trainingSynced = values[8] as Boolean
                val widgetHintVisible = values[9] as Boolean
                // When the training selection is Unavailable or Disabled, the whole page falls
                // back to the empty view object and ignores the other inputs.
                if (trainingState is LexemeSelection.Unavailable || trainingState is LexemeSelection.Disabled) {
                    VocabularyPageTrainingVO.empty()
                } else {
                    val isCompleted = trainingState is LexemeSelection.Completed
                    val isSolsaLinPlaying = playlist == LexemeTagKind.SolsaLinKind
                    // The flag passed first is true only if all four conditions hold: the SolsaLin
                    // playlist is current, no upload is running, training is synced and the
                    // selection is not Completed. For example, while `playPlaylist` runs,
                    // `loading` is true, so the flag is false.
                    val (items, otherItems) =
                        buildLexemeLists(
                            isSolsaLinPlaying && !isLoading && trainingSynced && !isCompleted,
                            trainingState.selectedLexemes().toImmutableList(),
                            lexemes.toImmutableList(),
                            language,
                        )
                    // These two facts, together with the playlist, completion and loading flags,
                    // decide the play button state.
                    val hasOtherItems = otherItems.isNotEmpty()
                    val hasPlayingItem = items.any { it.isPlaying }
                    VocabularyPageTrainingVO(
                        calculatePlayButtonState(
                            isSolsaLinPlaying,
                            isCompleted,
                            isLoading,
                            hasOtherItems,
                            hasPlayingItem,
                        ),
                        items,
                        otherItems,
                        favoritesLoading,
                        hintDisabled,
                        widgetHintVisible,
                    )
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, VocabularyPageTrainingVO.empty())

        // Takes only lexemes that carry the learning tag and pairs them with the player's lexemes.
        // Eight sources are combined, so the same index-cast order rule applies. Completion and
        // the widget hint are fixed at false for this page.
        val lexemesPageState: StateFlow<VocabularyPageTrainingVO> =
            combine(
                lexemeFacade
                    .getChanges()
                    .map { lexemes -> lexemes.filter { it.hasLearningTag } },
                playerFacade.lexemes,
                localeService.languageFlow,
                playerService.playlistFlow,
                loading,
                favoritesLoading,
                authenticationManager.userState,
                hintService.getFavoritesLexemesPageHintVisibleFlow(),
            ) { values ->
                @Suppress("UNCHECKED_CAST")
                val lexemes = values[0] as List<Lexeme>
                @Suppress("UNCHECKED_CAST")
                val lexemesFromPlayer = values[1] as List<Lexeme>
                val language = values[2] as Language
                val playlist = values[3] as LexemeTagKind?
                val isLoading = values[4] as Boolean
                val favoritesLoading = values[5] as Boolean
                val user = values[6] as User
                val hintDisabled = values[7] as Boolean
                // Unlike `pageState`, this playing flag ignores training sync. It needs only the
                // favorites playlist to be current and no upload to be running.
                val isFavoritesPlaying = playlist == LexemeTagKind.FavoritesKind
                val (items, otherItems) =
                    buildLexemeLists(
                        isFavoritesPlaying && !isLoading,
                        lexemes.toImmutableList(),
                        lexemesFromPlayer.toImmutableList(),
                        language,
                    )
                val hasOtherItems = otherItems.isNotEmpty()
                val hasPlayingItem = items.any { it.isPlaying }
                VocabularyPageTrainingVO(
                    calculatePlayButtonState(
                        isFavoritesPlaying,
                        false,
                        isLoading,
                        hasOtherItems,
                        hasPlayingItem,
                    ),
                    items,
                    otherItems,
                    favoritesLoading,
                    hintDisabled,
                    false,
                )
            }.stateIn(viewModelScope, SharingStarted.Eagerly, VocabularyPageTrainingVO.empty())

        // `distinctUntilChanged` skips a new search when the same id list is emitted again.
        // Because of `stateIn`, the resolved list starts empty until the first lookup finishes.
        private val hiddenLexemes: StateFlow<List<SearchDao.SearchLexemesResult>> =
            hiddenService.getHiddenLexemeIdsFlow()
                .distinctUntilChanged()
                .map { lexemeIds ->
                    // Ids are looked up in batches of 200
                    lexemeIds.chunked(200).flatMap {
                        // For example, 450 ids lead to three lookups of 200, 200 and 50 ids, and
                        // `flatMap` joins their results into one list.
                        searchService.findLexemes(it)
                    }
                }
                .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

        // Combines the resolved lexemes with the raw id flow, so removed ids show up at once, even
        // before a new lookup finishes.
        val hiddenLexemePageFlow: StateFlow<HiddenLexemeListVO> =
            combine(
                hiddenLexemes,
                hiddenService.getHiddenLexemeIdsFlow(),
                hintService.getHiddenLexemePageHintVisibleFlow(),
            ) { lexemes, hiddenIds, cDisabled ->
                if (lexemes.size < hiddenIds.size && hiddenIds.isNotEmpty()) {
                    // Shows the loading state while fewer results exist than ids. For example, 3
                    // hidden ids with 2 resolved results give the loading state, but no ids at all
                    // give the normal empty page.
                    return@combine HiddenLexemeListVO.createLoadingState()
                }
                // After sorting, any lexeme whose id is no longer hidden is filtered out, so a
                // lexeme unhidden a moment ago disappears before the lookup re-runs. The hint
                // flags then split on whether the list is empty.
                val vos =
                    lexemes
                        .sortedBy { it.lemma }
                        .filter { hiddenIds.contains(it.lexemeId) }
                        .map { lexeme -> lexeme.toLexemeVO() }
                HiddenLexemeListVO(
                    lexemes = vos.toImmutableList(),
                    isHintVisible = cDisabled && vos.isNotEmpty(),
                    isHintEmptyVisible = cDisabled && vos.isEmpty(),
                    isEmptyStateVisible = vos.isEmpty(),
                )
            }.stateIn(viewModelScope, SharingStarted.Eagerly, HiddenLexemeListVO.createLoadingState())

        // Counts everything from live sources. For example, 10 lexemes with 3 tagged and 2 hidden
        // ids give all 10, favorites 3 and hidden 2. The daily count is the number of items in
        // `pageState`, which is 0 while that page is empty.
        val countersFlow: StateFlow<VocabularyCountersVO> =
            combine(
                lexemeFacade.getChanges(),
                hiddenService.getHiddenLexemeIdsFlow(),
                pageState.map { it.lexemes.size },
            ) { allLexemes, hiddenIds, trainingLexemes ->
                VocabularyCountersVO(
                    all = allLexemes.size,
                    favorites = allLexemes.count { it.hasLearningTag },
                    daily = trainingLexemes,
                    hidden = hiddenIds.size,
                )
            }.stateIn(viewModelScope, SharingStarted.Eagerly, VocabularyCountersVO.EMPTY)

        // Each close-hint action launches on viewModelScope and returns the Job; it is cancelled
        // if the ViewModel is cleared.
        fun closeAllHint() =
            viewModelScope.launch {
                hintService.closeAllHint()
            }

        fun closeSolsaLinHint() =
            viewModelScope.launch {
                hintService.closeSolsaLinHint()
            }

        fun closeWidgetHint() =
            viewModelScope.launch {
                hintService.closeWidgetHint()
            }

        fun onCloseFavoritesLexemesPageHintClick() =
            viewModelScope.launch {
                hintService.closeFavoritesLexemesPageHint()
            }

        fun onCloseHiddenLexemePageHintClick() =
            viewModelScope.launch {
                hintService.closeHiddenLexemePageHint()
            }

        // Only records the analytics event; the navigation itself is not done here.
        fun navigateToLexeme() {
            analytics.track(NavigateToLexemeEvent(ScreenName.VOCABULARY_SCREEN))
        }

        // The unhide event is tracked only after `unhideLexeme` returns without throwing.
        fun onUnhideClick(lexemeId: String) =
            viewModelScope.launch {
                hiddenService.unhideLexeme(lexemeId)
                analytics.track(UnhideLexemeEvent(ScreenName.VOCABULARY_SCREEN))
            }

        // Suspends the caller for the length of the upload. It returns false for All and Hidden,
        // and the `finally` block still resets `loading` in those cases. It returns true after a
        // favorites or SolsaLin upload has been started and tracked.
        suspend fun playPlaylist(lexemeTab: LexemeTab): Boolean {
            loading.value = true
            try {
                when (lexemeTab) {
                    LexemeTab.All -> return false
                    LexemeTab.Favorites -> playerFacade.uploadAndPlayFavoriteLexemes()
                    LexemeTab.SolsaLin -> playerFacade.uploadAndPlaySolsaLinLexemes()
                    LexemeTab.Hidden -> return false
                }
                // Tabs whose `toTagKind` gives null play without an analytics event.
                lexemeTab.toTagKind()?.let { tagKind ->
                    analytics.track(PlaylistPlayPressedEvent(tagKind))
                }
            } finally {
                // The flag is cleared on every exit, after the upload call and the analytics event.
                loading.value = false
            }
            return true
        }

        // The lexeme is looked up after its removal only to read its rank for analytics, so the
        // `!!` needs the repository to still return it.
        fun removeLexemeFromVocabulary(lexemeId: String) =
            viewModelScope.launch {
                lexemeFacade.removeFromVocabulary(lexemeId)
                val lexeme = lexemeFacade.getLexemeById(lexemeId)
                analytics.track(RemoveLexemeFromVocabularyEvent(lexeme!!.rank))
            }

        fun toggleFavorites(lexemeId: String) =
            viewModelScope.launch {
                // The returned change type decides which event is sent. The lookup after the
                // toggle supplies the rank, and change types other than ADDED and REMOVED track
                // nothing.
                val changeType = lexemeFacade.toggleLexemeToFavorites(lexemeId)
                val lexeme = lexemeFacade.getLexemeById(lexemeId)
                when (changeType) {
                    LexemeRepository2.ChangeType.ADDED ->
                        analytics.track(
                            AddLexemeToFavoritesEvent(
                                lexeme!!.rank,
                                ScreenName.VOCABULARY_SCREEN,
                            ),
                        )

                    LexemeRepository2.ChangeType.REMOVED ->
                        analytics.track(
                            RemoveLexemeFromFavoritesEvent(
                                lexeme!!.rank,
                                ScreenName.VOCABULARY_SCREEN,
                            ),
                        )

                    else -> Unit
                }
            }
    }
