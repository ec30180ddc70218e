/*
 * Data class for one versioned object record that may be flagged as deleted, with equality derived
 * from all five fields.
 */
package app.data

data class ChangeLogObjectEntry<T>(
    val id: String,
    val externalTimeStamp: Long?,
    val version: Int,
    val isDeleted: Boolean,
    val body: T?,
) {
    /**
     * Fills no external timestamp, version -1 and not deleted.
     */
    constructor(id: String, body: T?) :
            this(id, null, -1, false, body)

    companion object
}
