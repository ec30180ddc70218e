/*
 * Keeps the user's favorites in step with a remote "favorites" collection through the shared
 * ChangeLogObjectService base. Local calls to addLexeme and removeLexeme queue a write or a delete
 * keyed by the entry's fireStoreId. The overridden entry callbacks turn incoming changes into
 * AddToFavorites or RemoveFromFavorites events on a channel. Each stored entry holds only
 * FavoriteMarker, so whether an id is present is the whole state.
 */
package io.avt.domain.changelog

import app.auth2.CurrentUserSource
import app.auth2.ClockSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.remote.SyncEntryApi
import app.data.lexeme.EntryDao

class FavoritesChangeLogService @Inject constructor(
    authenticationManager: CurrentUserSource,
    dataSource: SyncEntryApi,
    repository: EntryDao,
    dateProvider: ClockSource,
    coroutineScope: CoroutineScope,
) : FavoritesChangeLog,
    ChangeLogObjectService(
        authenticationManager = authenticationManager,
        dataSource = dataSource,
        repository = repository,
        dateProvider = dateProvider,
        coroutineScope = coroutineScope,
    ) {

    private val logger: Logger = LoggerFactory.getLogger("FavoritesChangeLogService")
    /**
     * This is a rendezvous channel: each send suspends until a collector receives, so events stay
     * in order but none are delivered while no one is listening.
     */
    private val changes: Channel<FavoritesChangeLog.Event> = Channel()

    override val events: Channel<FavoritesChangeLog.Event>
        get() = changes

    override fun startSync() {
        startSync(COLLECTION_NAME, FavoriteMarker::class.java)
    }

    override suspend fun clearData() {
        clearData(COLLECTION_NAME)
    }

    override suspend fun <T> onEntryCreated(fireStoreId: String, data: T) {
        if (data is FavoriteMarker) {
            events.send(FavoritesChangeLog.Event.AddToFavorites(fireStoreId))
        }
    }

    /**
     * An update is also reported as AddToFavorites, because the marker has no fields that could
     * change.
     */
    override suspend fun <T> onEntryUpdated(fireStoreId: String, data: T) {
        if (data is FavoriteMarker) {
            events.send(FavoritesChangeLog.Event.AddToFavorites(fireStoreId))
        }
    }

    override suspend fun onEntryDeleted(fireStoreId: String) {
        events.send(FavoritesChangeLog.Event.RemoveFromFavorites(fireStoreId))
    }

    override suspend fun addLexeme(fireStoreId: String) {
        enqueueObject(fireStoreId, FavoriteMarker, COLLECTION_NAME, FavoriteMarker::class.java)
    }

    override suspend fun removeLexeme(fireStoreId: String) {
        enqueueDeletedObject(fireStoreId, COLLECTION_NAME, FavoriteMarker::class.java)
    }

    private object FavoriteMarker

    companion object {
        private const val COLLECTION_NAME = "favorites"
    }
}
