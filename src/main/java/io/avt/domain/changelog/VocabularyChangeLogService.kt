/*
 * Connects the vocabulary to the generic change-log sync in ChangeLogObjectService under a single
 * collection name. Local adds and removals go out through enqueueObject and enqueueDeletedObject.
 * Synced entries come back through the onEntry callbacks, which turn them into add or remove
 * events on the events channel. startSync and clearData just bind the base class's work to this
 * collection and to the marker class.
 */
package io.avt.domain.changelog

import app.auth2.ClockSource
import app.auth2.CurrentUserSource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import app.remote.SyncEntryApi
import app.data.lexeme.EntryDao

/**
 * Syncs the vocabulary as entries of type "vocabulary", one per lexeme id, each with an empty
 * body: an entry's presence marks the lexeme as in the vocabulary.
 */
class VocabularyChangeLogService @Inject constructor(
    authenticationManager: CurrentUserSource,
    dataSource: SyncEntryApi,
    repository: EntryDao,
    dateProvider: ClockSource,
    coroutineScope: CoroutineScope,
) : VocabularyChangeLog,
    ChangeLogObjectService(
        authenticationManager = authenticationManager,
        dataSource = dataSource,
        repository = repository,
        dateProvider = dateProvider,
        coroutineScope = coroutineScope,
    ) {

    /**
     * This channel is created with no capacity, so each send suspends the sync callback until a
     * collector receives the event.
     */
    override val events: Channel<VocabularyChangeLog.Event> = Channel()

    override fun startSync() {
        startSync(COLLECTION_NAME, VocabularyMarker::class.java)
    }

    override suspend fun clearData() {
        clearData(COLLECTION_NAME)
    }

    /**
     * An entry whose body is not the marker sends no event.
     */
    override suspend fun <T> onEntryCreated(entryId: String, entryBody: T) {
        if (entryBody is VocabularyMarker) {
            events.send(VocabularyChangeLog.Event.AddToVocabulary(entryId))
        }
    }

    /**
     * An update is treated like a creation, since the marker body holds nothing that an update
     * could change.
     */
    override suspend fun <T> onEntryUpdated(entryId: String, entryBody: T) {
        if (entryBody is VocabularyMarker) {
            events.send(VocabularyChangeLog.Event.AddToVocabulary(entryId))
        }
    }

    override suspend fun onEntryDeleted(entryId: String) {
        events.send(VocabularyChangeLog.Event.RemoveFromVocabulary(entryId))
    }

    override suspend fun addLexeme(lexemeId: String) {
        enqueueObject(lexemeId, VocabularyMarker, COLLECTION_NAME, VocabularyMarker::class.java)
    }

    override suspend fun removeLexeme(lexemeId: String) {
        enqueueDeletedObject(lexemeId, COLLECTION_NAME, VocabularyMarker::class.java)
    }

    /**
     * Carries no fields, so its body is written as {}.
     */
    private object VocabularyMarker

    companion object {
        private const val COLLECTION_NAME = "vocabulary"
    }
}
