/*
 * Keeps the list of hidden lexemes in step through the shared change-log base. Local calls enqueue
 * entries of type "hidden", and entries reported back by the base become events on one channel.
 * Every hidden entry carries the same marker object as its body, so only the lexeme id matters.
 * Created and updated entries both become AddToHidden, and deletions become RemoveFromHidden.
 */
package io.avt.domain.changelog

import app.auth2.CurrentUserSource
import app.auth2.ClockSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import app.remote.SyncEntryApi
import app.data.lexeme.EntryDao

class HiddenChangeLogService @Inject constructor(
    authenticationManager: CurrentUserSource,
    dataSource: SyncEntryApi,
    repository: EntryDao,
    dateProvider: ClockSource,
    coroutineScope: CoroutineScope
) : ChangeLogObjectService(
        authenticationManager = authenticationManager,
        dataSource = dataSource,
        repository = repository,
        dateProvider = dateProvider,
        coroutineScope = coroutineScope
    ),
    HiddenChangeLog {

    /**
     * Channel() is a rendezvous channel, so each send suspends until a consumer receives it; the
     * entry callbacks wait on whoever reads events.
     */
    override val events: Channel<HiddenChangeLog.Event> = Channel()

    /**
     * A body of any other type is ignored, and no event is sent for it.
     */
    override suspend fun <T> onEntryCreated(id: String, body: T) {
        if (body is HiddenMarker) {
            events.send(HiddenChangeLog.Event.AddToHidden(id))
        }
    }

    override suspend fun <T> onEntryUpdated(id: String, body: T) {
        if (body is HiddenMarker) {
            events.send(HiddenChangeLog.Event.AddToHidden(id))
        }
    }

    override suspend fun onEntryDeleted(id: String) {
        events.send(HiddenChangeLog.Event.RemoveFromHidden(id))
    }

    override fun startSync() {
        startSync(entryType = "hidden", bodyClass = HiddenMarker::class.java)
    }

    override suspend fun clearData() {
        clearData(entryType = "hidden")
    }

    override suspend fun addLexeme(lexemeId: String) {
        enqueueObject(
            id = lexemeId,
            body = HiddenMarker,
            entryType = "hidden",
            bodyClass = HiddenMarker::class.java
        )
    }

    override suspend fun removeLexeme(lexemeId: String) {
        enqueueDeletedObject(
            id = lexemeId,
            entryType = "hidden",
            bodyClass = HiddenMarker::class.java
        )
    }

    // Body stored for every hidden entry
    private object HiddenMarker
}
