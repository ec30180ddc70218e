/*
 * Declares storage for which in-app hints the user has closed, read as a flow and saved as one
 * record.
 */
package app.activity

import kotlinx.coroutines.flow.Flow

interface HintAppRepository {
    /**
     * Each flag records whether the matching hint, named by its screen and topic, has been closed.
     */
    data class HintAppData(
        val vocabAllHintClosed: Boolean,
        val vocabDailyHintClosed: Boolean,
        val widgetHintClosed: Boolean,
        val vocabFavoritesHintClosed: Boolean,
        val searchHideLexemeHintClosed: Boolean,
        val searchCollectionsHintClosed: Boolean,
        val searchLexemeCollectionHintClosed: Boolean,
        val hiddenLexemeListHintClosed: Boolean,
        val playerInitialDailyHintClosed: Boolean,
        val playerNotEnoughLexemesHintClosed: Boolean,
        val playerTranslationsHintClosed: Boolean,
    )

    val hintAppDataFlow: Flow<HintAppData>

    suspend fun saveHintAppData(hintAppData: HintAppData)
}
