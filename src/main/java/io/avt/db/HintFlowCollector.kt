/*
 * Copies the hint-closed flags from each AppState's hint section into HintAppData and emits it
 * downstream, one result per state.
 */
package io.avt.db

import io.avt.presentation.state.AppState
import app.activity.HintAppRepository.HintAppData
import kotlinx.coroutines.flow.FlowCollector

class HintFlowCollector(private val downstream: FlowCollector<HintAppData>) : FlowCollector<AppState> {
    /**
     * Emits on every upstream state even when no flag changed, since nothing here compares against
     * the previous state.
     */
    override suspend fun emit(value: AppState) {
        downstream.emit(
            HintAppData(
                vocabAllHintClosed = value.hint.vocabAllHintClosed,
                vocabDailyHintClosed = value.hint.vocabDailyHintClosed,
                vocabFavoritesHintClosed = value.hint.vocabFavoritesHintClosed,
                searchCollectionsHintClosed = value.hint.searchCollectionsHintClosed,
                searchHideLexemeHintClosed = value.hint.searchHideLexemeHintClosed,
                searchLexemeCollectionHintClosed = value.hint.searchLexemeCollectionHintClosed,
                hiddenLexemeListHintClosed = value.hint.hiddenLexemeListHintClosed,
                playerInitialDailyHintClosed = value.hint.playerInitialDailyHintClosed,
                playerNotEnoughLexemesHintClosed = value.hint.playerNotEnoughLexemesHintClosed,
                playerTranslationsHintClosed = value.hint.playerTranslationsHintClosed,
                widgetHintClosed = value.hint.widgetHintClosed,
            )
        )
    }
}
