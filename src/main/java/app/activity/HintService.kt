/*
 * Turns one stored hint record into per-hint visibility streams and writes flags back when hints
 * are dismissed. Each visibility flow maps repository.hintAppDataFlow to the negation of one
 * closed flag, so a hint shows while its flag is false. Every mutating method goes through
 * tryUpdateSaveHintAppData, which reads the current record, applies a copy with one or more flags
 * set to true, and saves only if the record changed. Flags here only move to true; nothing in this
 * class reopens a hint.
 */
package app.activity

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Scoped as a singleton, so the property-backed flows below are built once and shared by every
 * consumer, while the function-backed ones build a fresh flow on each call.
 */
@Singleton
class HintService @Inject constructor(
    private val repository: HintAppRepository
) {
    /**
     * distinctUntilChanged drops repeats caused by unrelated flags: closing the widget hint emits
     * a new record, but this flow stays true and emits nothing new.
     */
    fun getAllHintVisibleFlow(): Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.vocabAllHintClosed }.distinctUntilChanged()

    /**
     * Although built once, map yields a cold flow, so each collector still runs its own collection
     * of the repository flow.
     */
    val searchHideLexemeHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.searchHideLexemeHintClosed }.distinctUntilChanged()

    val searchHintVisibleFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.searchCollectionsHintClosed }.distinctUntilChanged()

    val lexemeCollectionHintVisibleFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.searchLexemeCollectionHintClosed }.distinctUntilChanged()

    fun getHiddenLexemePageHintVisibleFlow(): Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.hiddenLexemeListHintClosed }.distinctUntilChanged()

    val playerInitialDailyHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.playerInitialDailyHintClosed }.distinctUntilChanged()

    val playerNotEnoughLexemesHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.playerNotEnoughLexemesHintClosed }.distinctUntilChanged()

    val playerTranslationsHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.playerTranslationsHintClosed }.distinctUntilChanged()

    fun getSolsaLinHintVisibleFlow(): Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.vocabDailyHintClosed }.distinctUntilChanged()

    fun getWidgetHintVisibleFlow(): Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.widgetHintClosed }.distinctUntilChanged()

    fun getFavoritesLexemesPageHintVisibleFlow(): Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.vocabFavoritesHintClosed }.distinctUntilChanged()

    /**
     * Unlike the flows above, this getter builds a new flow on every read. The player reads its
     * hint flags from it.
     */
    val hintAppDataFlow: Flow<HintAppRepository.HintAppData>
        get() = repository.hintAppDataFlow.distinctUntilChanged()

    // Saves the updated data only when the update actually changed it.
    private suspend fun tryUpdateSaveHintAppData(update: HintAppRepository.HintAppData.() -> HintAppRepository.HintAppData) {
        // first() suspends until the repository emits, takes that single snapshot and stops
        // collecting.
        val appData = this.repository.hintAppDataFlow.first()
        val newAppData = update(appData)
        // Relies on value equality of the record, as copy implies a data class; calling
        // closeWidgetHint twice makes the second copy equal, so no write happens.
        if (appData == newAppData) return
        repository.saveHintAppData(newAppData)
    }

    suspend fun enableAllHints() {
        // Sets all eleven flags to true, so every visibility flow above ends up emitting false.
        tryUpdateSaveHintAppData { copy(
            vocabAllHintClosed = true,
            vocabDailyHintClosed = true,
            widgetHintClosed = true,
            vocabFavoritesHintClosed = true,
            searchHideLexemeHintClosed = true,
            searchCollectionsHintClosed = true,
            searchLexemeCollectionHintClosed = true,
            hiddenLexemeListHintClosed = true,
            playerInitialDailyHintClosed = true,
            playerNotEnoughLexemesHintClosed = true,
            playerTranslationsHintClosed = true
        ) }
    }

    suspend fun closeAllHint() {
        // Only vocabAllHintClosed changes; every other field keeps its value from the snapshot.
        tryUpdateSaveHintAppData { copy(vocabAllHintClosed = true) }
    }

    suspend fun closeSolsaLinHint() {
        tryUpdateSaveHintAppData { copy(vocabDailyHintClosed = true) }
    }

    suspend fun closeWidgetHint() {
        tryUpdateSaveHintAppData { copy(widgetHintClosed = true) }
    }

    suspend fun closeFavoritesLexemesPageHint() {
        tryUpdateSaveHintAppData { copy(vocabFavoritesHintClosed = true) }
    }

    suspend fun closeFullListHint() {
        tryUpdateSaveHintAppData { copy(searchHideLexemeHintClosed = true) }
    }

    suspend fun closeWaitForQueryHint() {
        tryUpdateSaveHintAppData { copy(searchCollectionsHintClosed = true) }
    }

    suspend fun closeLexemeCollectionHint() {
        tryUpdateSaveHintAppData { copy(searchLexemeCollectionHintClosed = true) }
    }

    suspend fun closeHiddenLexemePageHint() {
        tryUpdateSaveHintAppData { copy(hiddenLexemeListHintClosed = true) }
    }

    suspend fun enableFirstPlayerHint() {
        // Sets playerInitialDailyHintClosed to true, so playerInitialDailyHintFlow switches to
        // false and that hint hides; the two methods below work the same way for their own flags.
        tryUpdateSaveHintAppData { copy(playerInitialDailyHintClosed = true) }
    }

    suspend fun enableSecondPlayerHint() {
        tryUpdateSaveHintAppData { copy(playerNotEnoughLexemesHintClosed = true) }
    }

    suspend fun enableTranslationsHint() {
        tryUpdateSaveHintAppData { copy(playerTranslationsHintClosed = true) }
    }
}
