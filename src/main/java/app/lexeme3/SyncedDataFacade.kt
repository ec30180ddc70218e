/*
 * Puts the five synced data services and settings sync behind two calls. clearData clears the five
 * data services, and startSync starts sync on them and on settings sync. Settings are started last
 * and are never cleared here.
 */
package app.lexeme3

import domain.FavoritesService
import javax.inject.Inject

internal class SyncedDataFacade @Inject constructor(
    private val favoritesService: FavoritesService,
    private val vocabularyService: VocabularyService,
    private val learningService: LearningService,
    private val learningReviewService: LearningReviewService,
    private val hiddenService: HiddenService,
    private val settingsSyncService: SettingsSyncService
) {
    /**
     * Each call suspends, so the services are cleared one after another in this order.
     */
    suspend fun clearData() {
        favoritesService.clearData()
        vocabularyService.clearData()
        learningService.clearData()
        learningReviewService.clearData()
        hiddenService.clearData()
    }

    fun startSync() {
        favoritesService.startSync()
        vocabularyService.startSync()
        learningService.startSync()
        learningReviewService.startSync()
        hiddenService.startSync()
        // This call launches its collectors on coroutineScope and returns without waiting for
        // them.
        settingsSyncService.startSync()
    }
}
