/*
 * Returns an update function that copies every hint-closed flag from HintAppData into a new
 * HintClosedState. It then returns a copy of the given AppState with its hint section replaced and
 * every other section kept.
 */
package io.avt.db

import app.activity.HintAppRepository.HintAppData
import io.avt.presentation.state.AppState
import io.avt.presentation.state.HintClosedState

internal fun hintAppDataUpdate(hintAppData: HintAppData): suspend (AppState) -> AppState = { state: AppState ->
    with(HintClosedState.newBuilder()) {
        setVocabAllHintClosed(hintAppData.vocabAllHintClosed)
        setVocabDailyHintClosed(hintAppData.vocabDailyHintClosed)
        setVocabFavoritesHintClosed(hintAppData.vocabFavoritesHintClosed)

        setSearchHideLexemeHintClosed(hintAppData.searchHideLexemeHintClosed)
        setSearchCollectionsHintClosed(hintAppData.searchCollectionsHintClosed)
        setSearchLexemeCollectionHintClosed(hintAppData.searchLexemeCollectionHintClosed)

        setHiddenLexemeListHintClosed(hintAppData.hiddenLexemeListHintClosed)

        setPlayerInitialDailyHintClosed(hintAppData.playerInitialDailyHintClosed)
        setPlayerNotEnoughLexemesHintClosed(hintAppData.playerNotEnoughLexemesHintClosed)
        setPlayerTranslationsHintClosed(hintAppData.playerTranslationsHintClosed)

        setWidgetHintClosed(hintAppData.widgetHintClosed)

        // The hint message is built from a fresh builder, so any hint field not set above takes
        // its default value rather than the value from the previous state.
        state.toBuilder()
            .setHint(build())
            .build()
    }
}
