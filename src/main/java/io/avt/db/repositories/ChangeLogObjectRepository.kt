/*
 * Stores change-log entries of any body type in one table, keyed by entry type plus domain id.
 * Writing turns a domain entry into an entity whose id is prefixed with its type and whose body is
 * serialized to JSON by Gson. Reading reverses this: it strips the prefix and deserializes the
 * body with the caller's class. Entries whose body fails to deserialize are logged and dropped
 * instead of being thrown.
 */
package io.avt.db.repositories

import app.data.ChangeLogObjectEntry
import app.data.lexeme.EntryDao
import com.google.gson.Gson
import io.avt.db.entity.ChangeLogObjectDao
import io.avt.db.entity.ChangeLogObjectEntity
import org.slf4j.LoggerFactory

/**
 * Repository for change log objects.
 */
class ChangeLogObjectRepository(
    private val gson: Gson,
    private val changeLogObjectDao: ChangeLogObjectDao
) : EntryDao {
    private val logger = LoggerFactory.getLogger("ChangeLogObjectRepository")

    override suspend fun <T> addEntry(
        entryType: String,
        changeLogEntry: ChangeLogObjectEntry<T>
    ) {
        changeLogObjectDao.insertEntry(changeLogObjectEntity = changeLogEntry.toEntity(entryType = entryType))
    }

    override suspend fun clearData(entryType: String) {
        changeLogObjectDao.deleteForEntryType(entryType = entryType)
    }

    override suspend fun deleteEntryById(id: String, entryType: String) {
        changeLogObjectDao.deleteEntryById(id = createEntityId(entryType = entryType, id = id))
    }

    override suspend fun <T> findEntryById(
        id: String,
        entryType: String,
        bodyClass: Class<T>
    ): ChangeLogObjectEntry<T>? =
        changeLogObjectDao.findEntryById(id = createEntityId(entryType = entryType, id = id))
            ?.let { it.tryToDomain(bodyClass = bodyClass) }

    override suspend fun <T> getAllEntries(
        entryType: String,
        bodyClass: Class<T>
    ): List<ChangeLogObjectEntry<T>> =
        changeLogObjectDao.getAllEntries(entryType = entryType)
            .map { it.tryToDomain<T>(bodyClass = bodyClass) }
            .filterNotNull()

    override suspend fun <T> updateEntry(
        entryType: String,
        changeLogEntry: ChangeLogObjectEntry<T>
    ) {
        changeLogObjectDao.updateEntry(changeLogObjectEntity = changeLogEntry.toEntity(entryType = entryType))
    }

    /**
     * For example, type "word" and id "42" give "word-42"; every id-based DAO call goes through
     * this, so a given type and id always address the same row.
     */
    private fun createEntityId(entryType: String, id: String) = "${entryType}-${id}"

    /**
     * Keeps everything after the first '-': "word-42" gives "42", and "word-a-b" gives "a-b".
     */
    private fun getDomainId(entityId: String) = entityId.substringAfter('-')

    private fun <T> ChangeLogObjectEntry<T>.toEntity(entryType: String): ChangeLogObjectEntity {
        return ChangeLogObjectEntity(
            id = createEntityId(entryType = entryType, id = id),
            externalTimeStamp = externalTimeStamp,
            version = version,
            isDeleted = isDeleted,
            bodyJson = gson.toJson(body),
            entryType = entryType
        )
    }

    private fun <T> ChangeLogObjectEntity.tryToDomain(bodyClass: Class<T>): ChangeLogObjectEntry<T>? {
        val p = tryToGetBody(bodyClass = bodyClass) ?: return null
        return ChangeLogObjectEntry(
            id = getDomainId(entityId = id),
            externalTimeStamp = externalTimeStamp,
            version = version,
            isDeleted = isDeleted,
            body = p
        )
    }

    private fun <T> ChangeLogObjectEntity.tryToGetBody(bodyClass: Class<T>): T? {
        // Any exception from Gson is caught and logged here, and the caller gets null.
        return runCatching {
            gson.fromJson(bodyJson, bodyClass)
        }.onFailure { e -> logger.error("Failed to deserialize body from change log entry", e) }
            .getOrNull()
    }
}
