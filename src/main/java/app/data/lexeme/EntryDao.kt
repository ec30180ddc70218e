/*
 * Declares suspending storage operations for change-log object entries grouped under a type
 * string; reads take a Class token for the entry payload type T.
 */
package app.data.lexeme

import app.data.ChangeLogObjectEntry

interface EntryDao {

    suspend fun <T> getAllEntries(type: String, clazz: Class<T>): List<ChangeLogObjectEntry<T>>

    suspend fun <T> findEntryById(id: String, type: String, clazz: Class<T>): ChangeLogObjectEntry<T>?

    suspend fun <T> addEntry(type: String, entry: ChangeLogObjectEntry<T>)

    suspend fun <T> updateEntry(type: String, entry: ChangeLogObjectEntry<T>)

    suspend fun clearData(type: String)

    suspend fun deleteEntryById(id: String, type: String)
}
