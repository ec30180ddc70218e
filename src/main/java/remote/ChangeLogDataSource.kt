package remote

import app.data.ChangeLogEntry
import kotlinx.coroutines.flow.Flow

/**
 * An append-only change log per user and entry type.
 */
interface ChangeLogDataSource {

    data class EntryId(val value: String)

    suspend fun <T> addEntry(userId: String, newEntry: ChangeLogEntry<T>): Result<EntryId>

    fun <T> getChangeLogForTypeFlow(
        userId: String,
        entryType: String,
        messageClass: Class<T>
    ): Flow<ChangeLogEntry<T>>
}
