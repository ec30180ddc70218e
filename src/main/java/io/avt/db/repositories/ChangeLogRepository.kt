/*
 * Stores change-log entries through the DAO, converting between the generic domain entry and a
 * database entity that keeps the message as a Gson JSON string. On writes, the message is
 * serialized before the entity goes to the DAO. On reads, it is deserialized with the class the
 * caller passes in. Entries whose JSON cannot be parsed are logged and treated as absent, so no
 * exception is thrown.
 */
package io.avt.db.repositories

import app.data.ChangeLogEntry
import app.data.lexeme.ChangeLogRepository2
import com.google.gson.Gson
import io.avt.db.entity.ChangeLogDao
import io.avt.db.entity.ChangeLogEntity
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ChangeLogRepository(
    private val changeLogDao: ChangeLogDao,
    private val gson: Gson
) : ChangeLogRepository2 {
    private val logger: Logger = LoggerFactory.getLogger("ChangeLogRepository")

    // Helper to convert domain model to entity
    private fun <T> ChangeLogEntry<T>.toEntity(): ChangeLogEntity {
        return ChangeLogEntity(
            id = id,
            localTimeStamp = localTimeStamp,
            externalId = externalId,
            externalTimeStamp = externalTimeStamp,
            entryType = entryType,
            messageJson = gson.toJson(this.message)
        )
    }

    // Helper to convert entity to domain model; null when the message cannot be deserialized
    private fun <T> ChangeLogEntity.tryToDomain(type: Class<T>): ChangeLogEntry<T>? {

        // Returning null here makes a stored row with an unreadable message look the same to
        // callers as a missing row.
        val message = this.tryToGetMessage(type)
            ?:return null

        return ChangeLogEntry<T>(
            id = id,
            localTimeStamp = localTimeStamp,
            externalId = externalId,
            externalTimeStamp = externalTimeStamp,
            entryType = entryType,
            message =  message
        )

    }

    /**
     * Any Throwable from Gson is caught and logged, so a malformed or mismatched message gives
     * null instead of failing the caller.
     */
    private fun <T> ChangeLogEntity.tryToGetMessage(type: Class<T>): T? {
        return try {
            return gson.fromJson(this.messageJson, type)
        } catch (t: Throwable){
            logger.error("Failed to deserialize message from change log entry",t)
            return null
        }
    }

    override suspend fun <T> addEntry(entry: ChangeLogEntry<T>) {
        changeLogDao.insertEntry(entry.toEntity())
    }

    override suspend fun clearData(entryType: String) {
        changeLogDao.deleteForEntryType(entryType)
    }

    /**
     * Null can mean either that no row has this externalId or that the row's message failed to
     * deserialize as type.
     */
    override suspend fun <T> findEntryByExternalId(externalId: String, type: Class<T>): ChangeLogEntry<T>? {
        return changeLogDao.findByExternalId(externalId)?.tryToDomain(type)
    }

    override suspend fun <T> findEntryById(id: String, type: Class<T>): ChangeLogEntry<T>? {
        return changeLogDao.findById(id)?.tryToDomain(type)
    }

    /**
     * Undecodable entries are dropped by mapNotNull, so the list can be shorter than the rows the
     * DAO returned.
     */
    override suspend fun <T> getNotSyncedEntriesByType(entryType: String, type: Class<T>): List<ChangeLogEntry<T>> {
        return changeLogDao
            .getNotSyncedEntriesByType(entryType)
            .mapNotNull { it.tryToDomain(type) }
    }

    /**
     * The message is serialized again, so the stored JSON is replaced with the entry's current
     * message.
     */
    override suspend fun <T> updateEntry(entry: ChangeLogEntry<T>) {
        changeLogDao.updateEntry(entry.toEntity())
    }
}
