package app.data.lexeme

import app.data.ChangeLogEntry

/**
 * Stores change-log entries; a message is read back as the class given for it.
 */
interface ChangeLogRepository2 {

    suspend fun <T> addEntry(entry: ChangeLogEntry<T>)

    suspend fun <T> updateEntry(entry: ChangeLogEntry<T>)

    suspend fun clearData(entryType: String)

    suspend fun <T> findEntryByExternalId(externalId: String, type: Class<T>): ChangeLogEntry<T>?

    suspend fun <T> findEntryById(id: String, type: Class<T>): ChangeLogEntry<T>?

    suspend fun <T> getNotSyncedEntriesByType(entryType: String, type: Class<T>): List<ChangeLogEntry<T>>
}
