/*
 * Holds one change-log record whose generic message travels with local and external identifiers
 * and timestamps. equals and hashCode use the same six fields, so entries work as keys in hash
 * sets and maps, and a null nullable field hashes as 0.
 */
package app.data

class ChangeLogEntry<T>(
    val id: String,
    val localTimeStamp: Long,
    val externalId: String?,
    val externalTimeStamp: Long?,
    val entryType: String,
    val message: T?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check ignores T through erasure, so entries with different message types but equal
        // fields compare equal.
        if (other !is ChangeLogEntry<*>) return false

        if (id != other.id) return false
        if (localTimeStamp != other.localTimeStamp) return false
        if (externalId != other.externalId) return false
        if (externalTimeStamp != other.externalTimeStamp) return false
        if (entryType != other.entryType) return false
        // The message is compared with its own equals, so value equality holds only as far as T
        // defines it.
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + localTimeStamp.hashCode()
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (externalTimeStamp?.hashCode() ?: 0)
        result = 31 * result + entryType.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChangeLogEntry(id=$id, localTimeStamp=$localTimeStamp, externalId=$externalId, externalTimeStamp=$externalTimeStamp, entryType=$entryType, message=$message)"
    }
}
