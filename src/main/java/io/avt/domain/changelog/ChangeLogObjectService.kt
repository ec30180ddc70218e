/*
 * Keeps a local store of change-log entries for one entry type per startSync call in step with a
 * remote service, and reports creates, updates and deletes to subclasses through three abstract
 * hooks. startSync launches two coroutines. One follows the current user, takes a full snapshot on
 * sign-in and then applies the live event stream. The other drains a queue of local edits fed by
 * enqueueObject and enqueueDeletedObject. Both paths share the repository as their state, and
 * local edits set version to -1 until the server returns a version.
 */
package io.avt.domain.changelog

import app.auth2.ClockSource
import app.auth2.CurrentUserSource
import app.auth2.User
import io.avt.domain.changelog.SyncRequest.SyncDeletedObjectRequest
import io.avt.domain.changelog.SyncRequest.SyncObjectRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.data.ChangeLogObjectEntry
import kotlinx.coroutines.Dispatchers
import org.slf4j.LoggerFactory
import kotlinx.coroutines.flow.StateFlow
import app.remote.SyncEntryApi
import app.remote.SyncEntryApi.ChangeLogEntry
import app.remote.SyncEntryApi.ChangeLogEntry.ChangedEntry
import app.remote.SyncEntryApi.ChangeLogEntry.RemovedEntry
import app.remote.SyncEntryApi.SendEntryRequest
import app.data.lexeme.EntryDao
import kotlin.math.abs

abstract class ChangeLogObjectService(
    private val authenticationManager: CurrentUserSource,
    private val dataSource: SyncEntryApi,
    private val repository: EntryDao,
    private val dateProvider: ClockSource,
    private val coroutineScope: CoroutineScope,
) {

    private val logger = LoggerFactory.getLogger("ChangeLogObjectService")
    /**
     * Unlimited capacity means trySend in the enqueue methods does not fail for lack of room.
     * Requests wait here until the consumer launched by startSync takes them one at a time, in
     * order.
     */
    private val eventChannel = Channel<SyncRequest<*>>(capacity = Channel.UNLIMITED)

    private suspend fun <T> processEvent(
        entry: ChangeLogEntry<T>,
        entryType: String,
        bodyClass: Class<T>,
    ) {
        // An event whose revision is within one second of the local clock, either side, waits 500
        // ms before the local row is read. For example, revision 10_000 at clock 10_400 gives 400
        // < 1000 and delays; at clock 11_500 it does not.
        if (entry.revision?.isRecentTimestamp() == true) {
            delay(500)
        }
        val existingEntry = repository.findEntryById(entry.id, entryType, bodyClass)
        when (entry) {
            is ChangedEntry -> {
                handleExternalEntry(entry.entry, existingEntry, entryType)
            }
            is RemovedEntry -> {
                // The hook runs before the row is removed, and it runs even if no local row
                // existed.
                onEntryDeleted(entry.id)
                repository.deleteEntryById(entry.id, entryType)
            }
        }
    }

    private suspend fun <T> syncDeletedObjectInternal(
        entry: SyncDeletedObjectRequest<T>
    ) {
        // Returns early when nothing is stored, so an unknown id sends nothing. Otherwise the row
        // is saved as deleted with version -1 before sending, so a failed send leaves it pending
        // locally.
        val existingEntry = repository.findEntryById(entry.id, entry.entryType, entry.bodyClass)
            ?.copy(version = -1, isDeleted = true) ?: return
        repository.updateEntry(entry.entryType, existingEntry)
        tryToSendAndUpdateEntry(existingEntry, entry.entryType)
    }

    private suspend fun <T> syncEntries(
        userId: String,
        entryType: String,
        bodyClass: Class<T>,
    ) {
        val actualEntries = dataSource.getChangeLogSnapshot(userId, entryType, bodyClass)
        val actualVersions = actualEntries.associateBy({ it.id }, { it.version })

        val currentEntries = repository.getAllEntries(entryType, bodyClass)
        val currentEntriesById = currentEntries.associateBy { it.id }

        // Each remote entry is added when missing locally, or replaces the local one when its
        // version is higher. A pending local row at -1 is therefore replaced by any remote copy
        // with a version above -1.
        actualEntries.forEach { actualEntry ->
            handleExternalEntry(actualEntry, currentEntriesById[actualEntry.id], entryType)
        }

        currentEntries.forEach { currentEntry ->
            if (actualVersions[currentEntry.id] == null) {
                // The entry is absent from the server. A version above -1 means the server once
                // confirmed it, so it is deleted locally. A version of -1 or lower means a pending
                // local change, which is sent again.
                if (currentEntry.version > -1) {
                    onEntryDeleted(currentEntry.id)
                    repository.deleteEntryById(currentEntry.id, entryType)
                } else {
                    tryToSendAndUpdateEntry(currentEntry, entryType)
                }
            }
        }
    }

    private suspend fun <T> syncObjectInternal(entry: SyncObjectRequest<T>) {
        val objectEntry =
            repository.findEntryById(entry.id, entry.entryType, entry.bodyClass)

        // An unchanged body, compared with equals, stores and sends nothing.
        if (objectEntry != null && objectEntry.body == entry.body) return

        val entryWithNewData =
            objectEntry?.copy(version = -1, isDeleted = false, body = entry.body)
                ?: ChangeLogObjectEntry(entry.id, entry.body)

        if (objectEntry != null) {
            repository.updateEntry(entry.entryType, entryWithNewData)
        } else {
            repository.addEntry(entry.entryType, entryWithNewData)
        }

        tryToSendAndUpdateEntry(entryWithNewData, entry.entryType)

    }

    private suspend fun <T> tryToSendAndUpdateEntry(
        entry: ChangeLogObjectEntry<T>,
        entryType: String,
    ) {
        // A null result (no Google user or a failed send) leaves the stored row unchanged. Only a
        // successful send replaces its version with the server's.
        val actualVersion = tryToSendEntry(entry, entryType) ?: return
        repository.updateEntry(entryType, entry.copy(version = actualVersion))
    }

    private suspend fun <T> tryToSendEntry(
        entry: ChangeLogObjectEntry<T>,
        entryType: String,
    ): Int? {
        // Users other than User.GoogleUser, or no user at all, keep changes local only.
        val currentUser = authenticationManager.userState.first() as? User.GoogleUser ?: return null
        return dataSource.sendEntry(
            userId = currentUser.id,
            entryType = entryType,
            request = SendEntryRequest(entry.id, entry.isDeleted, entry.body)
        ).getOrNull()?.version
    }

    private suspend fun <T> handleExternalEntry(
        externalEntry: ChangeLogObjectEntry<T>,
        currentEntry: ChangeLogObjectEntry<T>?,
        entryType: String,
    ) {
        if (currentEntry == null) {
            if (externalEntry.isDeleted) {
                onEntryDeleted(externalEntry.id)
            } else {
                onEntryCreated(externalEntry.id, externalEntry.body)
            }
            repository.addEntry(entryType, externalEntry)
        } else if (currentEntry.version < externalEntry.version) {
            if (externalEntry.isDeleted) {
                onEntryDeleted(externalEntry.id)
            } else {
                onEntryUpdated(externalEntry.id, externalEntry.body)
            }
            repository.updateEntry(entryType, externalEntry)
        }
    }

    private fun Long.isRecentTimestamp(): Boolean =
        abs(this - dateProvider.getCurrentTimeMillis()) < 1000

    private fun <T> getChangesAndCollect(
        changes: StateFlow<User?>,
        entryType: String,
        bodyClass: Class<T>,
    ) = changes
        .transformLatest { user ->
            if (user !is User.GoogleUser) return@transformLatest
            // transformLatest cancels the previous user's snapshot and stream when userState
            // changes. A user who is not a GoogleUser emits nothing. The snapshot finishes before
            // live events are collected.
            syncEntries(user.id, entryType, bodyClass)
            // An exception anywhere upstream is logged by catch and ends this collection for good.
            // Later user changes do not restart it.
            emitAll(dataSource.getChangeLogEventFlow(user.id, entryType, bodyClass))
        }
        .onEach { entry -> processEvent(entry, entryType, bodyClass) }
        .catch { logger.error("getChangesAndCollect", it) }
        .flowOn(Dispatchers.IO)
        .launchIn(coroutineScope)

    abstract suspend fun <T> onEntryCreated(entryId: String, entryBody: T)

    abstract suspend fun <T> onEntryUpdated(entryId: String, entryBody: T)

    abstract suspend fun onEntryDeleted(entryId: String)

    /**
     * Enqueued requests are only handled once this has launched the consumer; until then they wait
     * in the channel.
     */
    fun <T> startSync(entryType: String, bodyClass: Class<T>) {
        getChangesAndCollect(authenticationManager.userState, entryType, bodyClass)
        coroutineScope.launch(Dispatchers.IO) {
            eventChannel.consumeEach { entry ->
                when (entry) {
                    is SyncObjectRequest<*> -> {
                        // The cast is unchecked. The request's own bodyClass is what reaches the
                        // repository.
                        syncObjectInternal(entry as SyncObjectRequest<T>)
                    }

                    is SyncDeletedObjectRequest<*> -> {
                        syncDeletedObjectInternal(entry as SyncDeletedObjectRequest<T>)
                    }
                }
            }
        }
    }

    fun <T> enqueueDeletedObject(id: String, entryType: String, bodyClass: Class<T>) {
        eventChannel.trySend(SyncDeletedObjectRequest(id, entryType, bodyClass))
    }

    fun <T> enqueueObject(id: String, body: T, entryType: String, bodyClass: Class<T>) {
        eventChannel.trySend(SyncObjectRequest(id, body, entryType, bodyClass))
    }

    /**
     * Clears only local rows for the type; nothing is sent and no hooks run.
     */
    suspend fun clearData(entryType: String) {
        repository.clearData(entryType)
    }
}
