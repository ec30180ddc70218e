/*
 * Stores and streams a user's change-log entries in the Realtime Database under
 * users/<userId>/change_log/<entryType>. addEntry turns the message into a JSON string with Gson
 * and stores it with the local id and timestamp under a fresh push key, leaving the external
 * timestamp for the server to fill in. getChangeLogForTypeFlow listens for children added at the
 * same path and turns each one back into a ChangeLogEntry. It skips entries with missing fields or
 * messages that cannot be parsed. Errors are logged, then returned as a failed Result or used to
 * close the flow.
 */
package io.avt.backend

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ktx.getValue
import com.google.gson.Gson
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import app.data.ChangeLogEntry
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import remote.ChangeLogDataSource

class FirebaseChangeLogDataSource(
    private val databaseProvider: Provider<FirebaseDatabase>,
    private val gson: Gson
) : ChangeLogDataSource {
    private val logger: Logger by lazy {
        LoggerFactory.getLogger("FirebaseTagDataSource")
    }

    private fun getDatabase(): FirebaseDatabase {
        return databaseProvider.get()
    }

    /**
     * Writes and reads both build their path here, so the two always address the same node.
     */
    private fun getRef(
        database: FirebaseDatabase, userId: String, entryType: String
    ): DatabaseReference {
        return database.reference.child("users").child(userId).child("change_log")
            .child(entryType)
    }

    override suspend fun <T> addEntry(
        userId: String,
        newEntry: ChangeLogEntry<T>
    ): Result<ChangeLogDataSource.EntryId> {
        return runCatching {
            val database = getDatabase()
            val reference = getRef(database, userId, newEntry.entryType)
            // push() makes a key on the client that sorts by creation time, so entries are read
            // back in write order; a null key throws and becomes a failed Result.
            val key = reference.push().key ?: error("Failed to get key")
            val map = createFirebaseChangeLogEntryMap(newEntry)
            val childReference = reference.child(key)
            val result = childReference.setValue(map)
            // Waits for the write's Task before returning the key, so a returned EntryId means the
            // write finished rather than only being queued.
            result.await()
            ChangeLogDataSource.EntryId(key)
        }.onFailure { e ->
            logger.error("Failed to add entry to change log", e)
        }
    }

    /**
     * The message is stored as a JSON string whatever T is, so any type Gson can write fits in the
     * same field; a message of T = Int 5 is stored as "5".
     */
    private fun <T> createFirebaseChangeLogEntryMap(newEntry: ChangeLogEntry<T>): Map<String, Any?> {
        val message = gson.toJson(newEntry.message)
        return FirebaseChangeLogEntry(
            localId = newEntry.id,
            localTimeStamp = newEntry.localTimeStamp,
            message = message
        ).toMap()
    }

    /**
     * The PropertyName annotations on field, getter and setter map the snake_case database keys in
     * both directions. The all-default constructor gives Firebase the no-argument constructor it
     * needs when reading, and unknown keys are ignored on read.
     */
    @IgnoreExtraProperties
    class FirebaseChangeLogEntry(
        @field:PropertyName(LOCAL_ID_KEY)
        @get:PropertyName(LOCAL_ID_KEY)
        @set:PropertyName(LOCAL_ID_KEY)
        var localId: String? = null,
        @field:PropertyName(LOCAL_TIMESTAMP_KEY)
        @get:PropertyName(LOCAL_TIMESTAMP_KEY)
        @set:PropertyName(LOCAL_TIMESTAMP_KEY)
        var localTimeStamp: Long? = null,
        @field:PropertyName(EXTERNAL_TIMESTAMP_KEY)
        @get:PropertyName(EXTERNAL_TIMESTAMP_KEY)
        @set:PropertyName(EXTERNAL_TIMESTAMP_KEY)
        var externalTimeStamp: Long? = null,
        @field:PropertyName(MESSAGE_KEY)
        @get:PropertyName(MESSAGE_KEY)
        @set:PropertyName(MESSAGE_KEY)
        var message: String? = null
    ) {

        /**
         * Exclude stops Firebase treating toMap as a property; writes use this map so that a
         * server placeholder can fill the Long timestamp slot.
         */
        @Exclude
        fun toMap(): Map<String, Any?> {
            return mapOf(
                LOCAL_ID_KEY to localId,
                LOCAL_TIMESTAMP_KEY to localTimeStamp,
                EXTERNAL_TIMESTAMP_KEY to (externalTimeStamp ?: ServerValue.TIMESTAMP),
                MESSAGE_KEY to message
            )
        }

        companion object {
            const val LOCAL_ID_KEY = "local_id"
            const val LOCAL_TIMESTAMP_KEY = "local_time_stamp"
            const val EXTERNAL_TIMESTAMP_KEY = "external_time_stamp"
            const val MESSAGE_KEY = "message"
        }
    }

    override fun <T> getChangeLogForTypeFlow(
        userId: String,
        entryType: String,
        messageClass: Class<T>
    ): Flow<ChangeLogEntry<T>> {
        // Bridges the listener into a cold flow; awaitClose keeps it registered until the
        // collector cancels, then removes it.
        return callbackFlow {
            val childEventListener = object : ChildEventListener {
                // Fires once for every existing child when the listener is added, then for each
                // new one, so a collector first gets the whole history.
                override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                    // The push key becomes externalId.
                    val externalId = snapshot.key ?: return
                    val entry = snapshot.getValue<FirebaseChangeLogEntry>() ?: return
                    val tryToDomain = tryToDomain(entry, externalId, entryType, messageClass)
                        ?: return
                    // With the buffer below fused into this channel, trySend has no size limit and
                    // does not drop entries for lack of space.
                    trySend(tryToDomain)
                }

                override fun onChildChanged(
                    snapshot: DataSnapshot,
                    previousChildName: String?
                ) {
                    // not used, placeholder
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {
                    // not used, placeholder
                }

                override fun onChildMoved(
                    snapshot: DataSnapshot,
                    previousChildName: String?
                ) {
                    // not used, placeholder
                }

                // Errors such as a denied read close the flow with the exception, so the collector
                // gets it rethrown.
                override fun onCancelled(error: DatabaseError) {
                    val exception = error.toException()
                    logger.error("Failed to get change log for type $entryType", exception)
                    close(exception)
                }
            }

            val valueEventListenerReference = getRef(
                getDatabase(), userId, entryType
            )
            valueEventListenerReference.addChildEventListener(childEventListener)
            awaitClose {
                valueEventListenerReference.removeEventListener(childEventListener)
            }
        }.buffer(Channel.UNLIMITED)
    }

    /**
     * Returns null when the local id, the local timestamp or the message is missing; a null
     * externalTimeStamp is passed through as it is.
     */
    private fun <T> tryToDomain(
        entry: FirebaseChangeLogEntry,
        externalId: String,
        entryType: String,
        messageClass: Class<T>
    ): ChangeLogEntry<T>? {
        val localId = entry.localId ?: return null
        val localTimeStamp = entry.localTimeStamp ?: return null
        val externalTimeStamp = entry.externalTimeStamp
        val message = tryToMessage(entry, messageClass) ?: return null
        return ChangeLogEntry(
            localId,
            localTimeStamp,
            externalId,
            externalTimeStamp,
            entryType,
            message
        )
    }

    /**
     * Gson returns null for a null message; malformed JSON throws, gets logged here and also
     * yields null, so the entry is skipped.
     */
    private fun <T> tryToMessage(
        entry: FirebaseChangeLogEntry,
        messageClass: Class<T>
    ): T? {
        return runCatching {
            gson.fromJson(entry.message, messageClass)
        }.onFailure {
            logger.error("Failed to deserialize message from change log entry", it)
        }.getOrNull()
    }
}
