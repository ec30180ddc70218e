package app.activity

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class HintService @Inject constructor(
    private val repository: HintAppRepository
) {
    /**
     * Each flow emits true while its hint is still open. distinctUntilChanged keeps it quiet when
     * only other flags in the record change.
     */
    val vocabAllHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.isVocabAllHintClosed }.distinctUntilChanged()

    val searchHideLexemeHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.isSearchHideLexemeHintClosed }.distinctUntilChanged()

    val searchCollectionsHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.isSearchCollectionsHintClosed }.distinctUntilChanged()

    val searchLexemeCollectionHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.isSearchLexemeCollectionHintClosed }.distinctUntilChanged()

    val hiddenLexemeListHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.isHiddenLexemeListHintClosed }.distinctUntilChanged()

    val playerInitialDailyHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.isPlayerInitialDailyHintClosed }.distinctUntilChanged()

    val playerNotEnoughLexemesHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.isPlayerNotEnoughLexemesHintClosed }.distinctUntilChanged()

    val playerTranslationsHintFlow: Flow<Boolean> =
        repository.hintAppDataFlow.map { !it.isPlayerTranslationsHintClosed }.distinctUntilChanged()

    /**
     * Unlike the flows above, this getter builds a new flow on every read. It also carries flags
     * with no flow of their own here, such as the daily, widget and favorites hints.
     */
    val appDataFlow: Flow<HintAppRepository.HintAppData>
        get() = repository.hintAppDataFlow.distinctUntilChanged()

    // Saves the updated data only when the update actually changed it.
    private suspend fun tryUpdateSaveHintAppData(update: HintAppRepository.HintAppData.() -> HintAppRepository.HintAppData) {
        // first() takes only the current record and then stops collecting. It suspends until the
        // repository emits once.
        val appData = this.repository.hintAppDataFlow.first()
        val newAppData = update(appData)
        // Closing a hint that is already closed causes no write, because copy() with the same
        // values compares equal.
        if (appData == newAppData) return
        repository.saveHintAppData(newAppData)
    }

    suspend fun enableAllHints() {
        // All flags change in one copy, so this is a single read and at most one save.
        tryUpdateSaveHintAppData { copy(
            isVocabAllHintClosed = true,
            isVocabDailyHintClosed = true,
            isWidgetHintClosed = true,
            isVocabFavoritesHintClosed = true,
            isSearchHideLexemeHintClosed = true,
            isSearchCollectionsHintClosed = true,
            isSearchLexemeCollectionHintClosed = true,
            isHiddenLexemeListHintClosed = true,
            isPlayerInitialDailyHintClosed = true,
            isPlayerNotEnoughLexemesHintClosed = true,
            isPlayerTranslationsHintClosed = true
        ) }
    }

    suspend fun closeVocabAllHint() {
        tryUpdateSaveHintAppData { copy(isVocabAllHintClosed = true) }
    }

    suspend fun closeVocabDailyHint() {
        tryUpdateSaveHintAppData { copy(isVocabDailyHintClosed = true) }
    }

    suspend fun closeWidgetHint() {
        tryUpdateSaveHintAppData { copy(isWidgetHintClosed = true) }
    }

    suspend fun closeVocabFavoritesHint() {
        tryUpdateSaveHintAppData { copy(isVocabFavoritesHintClosed = true) }
    }

    suspend fun closeSearchHideLexemeHint() {
        tryUpdateSaveHintAppData { copy(isSearchHideLexemeHintClosed = true) }
    }

    suspend fun closeSearchCollectionsHint() {
        tryUpdateSaveHintAppData { copy(isSearchCollectionsHintClosed = true) }
    }

    suspend fun closeSearchLexemeCollectionHint() {
        tryUpdateSaveHintAppData { copy(isSearchLexemeCollectionHintClosed = true) }
    }

    suspend fun closeHiddenLexemeListHint() {
        tryUpdateSaveHintAppData { copy(isHiddenLexemeListHintClosed = true) }
    }

    suspend fun closePlayerInitialDailyHint() {
        tryUpdateSaveHintAppData { copy(isPlayerInitialDailyHintClosed = true) }
    }

    suspend fun closePlayerNotEnoughLexemesHint() {
        tryUpdateSaveHintAppData { copy(isPlayerNotEnoughLexemesHintClosed = true) }
    }

    suspend fun closePlayerTranslationsHint() {
        tryUpdateSaveHintAppData { copy(isPlayerTranslationsHintClosed = true) }
    }
}
