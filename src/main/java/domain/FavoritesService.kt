/*
 * Keeps the favorites tag on lexemes in step with a change log. Local adds and removes write the
 * tag through tagRepository first and then record the change with changeLogService. startSync
 * feeds events arriving from the change log back into the tag store through applyChange without
 * logging them again. Adding is gated by canAddToFavoritesFlow, which joins the premium state with
 * the current favorites count.
 */
package domain

import app.auth2.PurchasesService
import app.data.FavoriteLexemeTag
import app.data.LexemeWithMeanings
import app.data.SystemTag
import app.data.lexeme.LexemeDao2 as LexemeDao
import app.data.lexeme.LexemeTagDao
import io.avt.domain.changelog.FavoritesChangeLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@Singleton
class FavoritesService @Inject constructor(
    private val tagRepository: LexemeTagDao,
    private val lexemeRepository: LexemeDao,
    private val changeLogService: FavoritesChangeLog,
    private val purchasesService: PurchasesService,
    private val coroutineScope: CoroutineScope
) {
    // Without premium, only fewer than 10 favorites are allowed.
    val canAddToFavoritesFlow = combine(
        purchasesService.stateFlow.map { it.premium },
        tagRepository.getLexemeCountForTagFlow(SystemTag.FAVORITES).map { it < 10 },
    ) { a, b -> a || b }.distinctUntilChanged()

    suspend fun isFavorite(lexemeId: String): Boolean =
        tagRepository.doesLexemeHaveTag(SystemTag.FAVORITES, lexemeId)

    suspend fun clearData() {
        tagRepository.removeTagFromAllLexemes(SystemTag.FAVORITES)
        changeLogService.clearData()
    }

    /**
     * Reads only the current value of the limit flow. For a non-premium user with 9 favorites it
     * is true and the add goes ahead; with 10 it is false, so nothing is written or logged.
     */
    suspend fun addToFavorites(lexemeId: String): Boolean {
        if (!canAddToFavoritesFlow.first()) {
            return false
        }

        tagRepository.addLexemeTag(FavoriteLexemeTag(lexemeId = lexemeId))

        changeLogService.addLexeme(lexemeId)
        return true
    }

    suspend fun removeFromFavorites(lexemeId: String) {
        tagRepository.removeTag(SystemTag.FAVORITES, lexemeId)
        changeLogService.removeLexeme(lexemeId)
    }

    suspend fun getFavoriteLexemes(): List<LexemeWithMeanings> {
        return lexemeRepository.getLexemesByTag(SystemTag.FAVORITES)
    }

    /**
     * The event collector is launched on the IO dispatcher before changeLogService.startSync is
     * called, and consumeEach keeps applying events until the events channel closes.
     */
    fun startSync() {
        coroutineScope.launch(Dispatchers.IO) {
            changeLogService.events.consumeEach { event ->
                applyChange(event)
            }
        }

        changeLogService.startSync()
    }

    /**
     * Only the tag store is touched here, so changes that come from the log are not recorded in it
     * a second time.
     */
    private suspend fun applyChange(event: FavoritesChangeLog.Event) {
        when (event) {
            is FavoritesChangeLog.Event.AddToFavorites ->
                tagRepository.addLexemeTag(FavoriteLexemeTag(event.lexemeId))
            is FavoritesChangeLog.Event.RemoveFromFavorites ->
                tagRepository.removeTag(SystemTag.FAVORITES, event.lexemeId)
        }
    }
}
