/*
 * Contract for syncing entries with a remote store. sendEntry uploads an entry or a deletion and
 * gets back a version, and the change log is read either as a one-time snapshot or as a flow of
 * changes.
 */
package app.remote

import app.data.ChangeLogObjectEntry
import kotlinx.coroutines.flow.Flow

interface SyncEntryApi {

    data class SendEntryRequest<T>(
        val id: String,
        val isDeleted: Boolean,
        val body: T,
    )

    data class SendEntryResponse(
        val version: Int,
    )

    /**
     * Both variants expose id and revision, so consumers can handle changed and removed entries
     * the same way.
     */
    sealed interface ChangeLogEntry<T> {
        val id: String
        val revision: Long?

        data class ChangedEntry<T>(
            val entry: ChangeLogObjectEntry<T>
        ) : ChangeLogEntry<T> {
            override val id = entry.id
            override val revision: Long? = entry.externalTimeStamp
        }

        data class RemovedEntry<T>(
            override val id: String
        ) : ChangeLogEntry<T> {
            /**
             * Removals carry no timestamp, so revision is always null.
             */
            override val revision: Long? = null
        }
    }

    suspend fun <T> sendEntry(userId: String, entryType: String, request: SendEntryRequest<T>): Result<SendEntryResponse>

    suspend fun <T> getChangeLogEventFlow(owner: String, collection: String, type: Class<T>): Flow<ChangeLogEntry<T>>

    suspend fun <T> getChangeLogSnapshot(owner: String, collection: String, type: Class<T>): List<ChangeLogObjectEntry<T>>
}
