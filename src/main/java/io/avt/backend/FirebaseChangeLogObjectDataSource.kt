/*
 * Reads and writes per-user change-log entries in a Firebase Realtime Database tree, keyed by
 * entry id under one node per user and entry type. Stored entries are mapped onto
 * FirebaseChangeLogObjectEntry, and its body string is parsed with Gson into the caller's class;
 * entries that fail to decode are logged and dropped. getChangeLogEventFlow streams adds, changes
 * and removals from a child listener, while getChangeLogSnapshot reads the whole node once.
 * sendEntry reads the current version, then writes the entry with a server-side increment and
 * timestamp, and reports the read version plus one.
 */
package io.avt.backend

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.PropertyName
import com.google.firebase.database.ServerValue
import com.google.gson.Gson
import app.data.ChangeLogObjectEntry
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.slf4j.LoggerFactory
import app.remote.SyncEntryApi
import com.google.firebase.database.IgnoreExtraProperties

class FirebaseChangeLogObjectDataSource(
    private val databaseProvider: Provider<FirebaseDatabase>,
    private val gson: Gson,
) : SyncEntryApi {
    private val logger by lazy { LoggerFactory.getLogger("FirebaseChangeLogObjectDataSource") }
    /**
     * Serializes sendEntry calls on this instance so that each version read and its update run as
     * a pair; it has no effect on writes made through other instances.
     */
    private val sendMutex = Mutex()

    override suspend fun <T> getChangeLogEventFlow(
        userId: String,
        entryType: String,
        bodyClass: Class<T>,
    ): Flow<SyncEntryApi.ChangeLogEntry<T>> = callbackFlow {
        // Added and changed children both become ChangedEntry, moves are ignored, and a removal
        // needs only the key, so its body is never decoded.
        val listener = object : ChildEventListener {
            override fun onCancelled(error: DatabaseError) {
                val exception = error.toException()
                logger.error("Failed to get change log for type $entryType", exception)
                // Closing with the exception ends the flow with that error for the collector;
                // awaitClose below still runs and detaches the listener.
                close(exception)
            }

            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                tryToChangeLogObjectEntry(snapshot, bodyClass)?.let {
                    // The result of trySend is ignored; because the flow is buffered with
                    // unlimited capacity, a send fails only after the channel is closed.
                    trySend(SyncEntryApi.ChangeLogEntry.ChangedEntry(it))
                }
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                tryToChangeLogObjectEntry(snapshot, bodyClass)?.let {
                    trySend(SyncEntryApi.ChangeLogEntry.ChangedEntry(it))
                }
            }

            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

            override fun onChildRemoved(snapshot: DataSnapshot) {
                // A child without a key cannot be identified, so it is skipped.
                val id = snapshot.key ?: return
                trySend(SyncEntryApi.ChangeLogEntry.RemovedEntry(id))
            }
        }

        val ref = getRef(database, userId, entryType)
        ref.addChildEventListener(listener)
        // Keeps the producer alive until the collector cancels or close is called, then stops
        // further callbacks.
        awaitClose { ref.removeEventListener(listener) }
    }.buffer(Channel.UNLIMITED)

    override suspend fun <T> getChangeLogSnapshot(
        userId: String,
        entryType: String,
        bodyClass: Class<T>,
    ): List<ChangeLogObjectEntry<T>> {
        // Each child is decoded on its own, so the list can be shorter than the number of
        // children, and an empty node gives an empty list.
        val snapshot = getRef(database, userId, entryType).get().await()
        val list = mutableListOf<ChangeLogObjectEntry<T>>()
        for (data in snapshot.children) {
            tryToChangeLogObjectEntry(data, bodyClass)?.let {
                list.add(it)
            }
        }
        return list
    }

    override suspend fun <T> sendEntry(
        userId: String,
        entryType: String,
        request: SyncEntryApi.SendEntryRequest<T>,
    ): Result<SyncEntryApi.SendEntryResponse> {
        return runCatching {
            sendMutex.withLock {
                val ref = getRef(database, userId, entryType)
                // A missing version reads as 0, so the first write reports 1; a stored 4 reports
                // 5, matching the server's increment of one. A failed read or write is caught by
                // runCatching, logged, and returned as a failure.
                val currentVersion = ref.child(request.id)
                    .child(FirebaseChangeLogObjectEntry.VERSION_KEY)
                    .get()
                    .await()
                    .getValue(object : GenericTypeIndicator<Int>() {}) ?: 0
                updateObject(ref, request)
                SyncEntryApi.SendEntryResponse(currentVersion + 1)
            }
        }.onFailure {
            logger.error("Failed to add entry to change log", it)
        }
    }

    private suspend fun <T> updateObject(
        ref: DatabaseReference,
        request: SyncEntryApi.SendEntryRequest<T>,
    ) {
        // updateChildren writes only the keys in the map, so any other children under the entry
        // are left as they are.
        ref.child(request.id).updateChildren(createFirebaseChangeLogObjectEntryMap(request)).await()
    }

    private fun <T> tryToChangeLogObjectEntry(
        snapshot: DataSnapshot,
        bodyClass: Class<T>
    ): ChangeLogObjectEntry<T>? {
        val id = snapshot.key ?: return null
        val fireBaseEntry = snapshot.getValue(object : GenericTypeIndicator<FirebaseChangeLogObjectEntry>() {})
        val body = fireBaseEntry?.tryToGetBody(bodyClass)
        // A null body covers a missing entry, a missing body and a Gson failure alike.
        if (body == null) {
            logger.error("Failed to deserialize message from change log entry")
            return null
        }
        return ChangeLogObjectEntry(
            id = id,
            externalTimeStamp = fireBaseEntry?.externalTimeStamp,
            version = fireBaseEntry?.version ?: 0,
            isDeleted = fireBaseEntry?.isDeleted ?: false,
            body = body
        )
    }

    private fun <T> FirebaseChangeLogObjectEntry.tryToGetBody(bodyClass: Class<T>): T? {
        return try {
            // Catching Throwable keeps one malformed body from ending the listener or the snapshot
            // read.
            body?.let { gson.fromJson(it, bodyClass) }
        } catch (e: Throwable) {
            logger.error("Failed to deserialize message from change log entry", e)
            return null
        }
    }

    /**
     * Version and timestamp are null here because toMap replaces them with server values.
     */
    private fun <T> createFirebaseChangeLogObjectEntryMap(request: SyncEntryApi.SendEntryRequest<T>) =
        FirebaseChangeLogObjectEntry(
            externalTimeStamp = null,
            version = null,
            isDeleted = request.isDeleted,
            body = gson.toJson(request.body)
        ).toMap()

    /**
     * The provider is asked for the database on each access.
     */
    private val database get() = databaseProvider.get()

    /**
     * For user u1 and type note the path is users/u1/change_log/note.
     */
    private fun getRef(database: FirebaseDatabase, userId: String, entryType: String): DatabaseReference {
        return database.reference
            .child("users")
            .child(userId)
            .child("change_log")
            .child(entryType)
    }

    /**
     * Unknown stored keys are ignored when Firebase maps a snapshot onto this class.
     */
    @IgnoreExtraProperties
    class FirebaseChangeLogObjectEntry {
        /**
         * The getter, setter and field annotations map each property to the same stored key for
         * both reading and writing.
         */
        @get:PropertyName(VERSION_KEY)
        @set:PropertyName(VERSION_KEY)
        @PropertyName(VERSION_KEY)
        var version: Int? = null

        @get:PropertyName(EXTERNAL_TIMESTAMP_KEY)
        @set:PropertyName(EXTERNAL_TIMESTAMP_KEY)
        @PropertyName(EXTERNAL_TIMESTAMP_KEY)
        var externalTimeStamp: Long? = null

        @get:PropertyName(IS_DELETED_KEY)
        @set:PropertyName(IS_DELETED_KEY)
        @PropertyName(IS_DELETED_KEY)
        var isDeleted: Boolean? = null

        @get:PropertyName(BODY_KEY)
        @set:PropertyName(BODY_KEY)
        @PropertyName(BODY_KEY)
        var body: String? = null

        /**
         * Firebase needs this no-argument constructor to build the object in getValue.
         */
        constructor()

        constructor(
            version: Int?,
            externalTimeStamp: Long?,
            isDeleted: Boolean?,
            body: String?
        ) {
            this.version = version
            this.externalTimeStamp = externalTimeStamp
            this.isDeleted = isDeleted
            this.body = body
        }

        // Version and timestamp are filled in by the server on write.
        @Exclude
        fun toMap(): Map<String, Any?> {
            // sendEntry's returned version assumes this increment is exactly one.
            return mapOf(
                VERSION_KEY to ServerValue.increment(1),
                EXTERNAL_TIMESTAMP_KEY to ServerValue.TIMESTAMP,
                IS_DELETED_KEY to isDeleted,
                BODY_KEY to body
            )
        }

        companion object {
            /**
             * The same key is used by the annotations, by toMap and by the version read in
             * sendEntry.
             */
            const val VERSION_KEY = "version"
            const val EXTERNAL_TIMESTAMP_KEY = "external_time_stamp"
            const val IS_DELETED_KEY = "is_deleted"
            const val BODY_KEY = "body"
        }
    }
}
