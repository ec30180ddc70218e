package app.cache

import okio.FileSystem
import okio.Path

/**
 * A disk cache whose entries each hold a metadata file and a data file.
 */
interface Cache {
    val fileSystem: FileSystem

    /**
     * Null while another edit of the same key is open.
     */
    fun edit(key: String): CacheEditor?

    /**
     * Null when the key has no committed entry.
     */
    fun get(key: String): CacheSnapshot?

    interface CacheEditor {
        val metadata: Path
        val data: Path

        fun abort()

        /**
         * Commits the edit and opens the entry for reading.
         */
        fun snapshot(): CacheSnapshot?
    }

    interface CacheSnapshot {
        val metadata: Path
        val data: Path

        fun close()

        /**
         * Closes this snapshot and opens an edit of its entry.
         */
        fun edit(): CacheEditor?
    }
}
