/*
 * Adapts a DiskLruCache to the Cache interface, storing each entry as two files: index 0 for
 * metadata and index 1 for data. Keys are hashed before they reach the disk cache. Editors and
 * snapshots wrap the disk cache's own objects and convert into each other: committing an editor
 * yields a snapshot, and a snapshot can open an editor on the same entry.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class FileCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    ioDispatcher: CoroutineDispatcher,
) : Cache {
    private val diskCache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        appVersion = 1,
        valueCount = 2, // Need a metadata file and a data file
        maxSize = maxSize,
        ioDispatcher = ioDispatcher,
    )

    /**
     * SHA-256 hex gives 64 characters whatever the key's length, so any string becomes a
     * fixed-length entry name.
     */
    private fun toCacheKey(key: String) = key.encodeUtf8().sha256().hex()

    override fun edit(key: String): Cache.CacheEditor? {
        // Returns null when the disk cache gives no editor for this key.
        return diskCache.edit(toCacheKey(key))?.let { EditorImpl(it) }
    }

    override fun get(key: String): Cache.CacheSnapshot? {
        return diskCache.get(toCacheKey(key))?.let { SnapshotImpl(it) }
    }

    private class EditorImpl(private val editor: DiskLruCache.DiskEditor) : Cache.CacheEditor {
        override val metadata: Path
            get() = editor.file(0)

        override val data: Path
            get() = editor.file(1)

        override fun abort() {
            editor.abort()
        }

        /**
         * Commits the edit; a null result from commit gives a null snapshot.
         */
        override fun snapshot(): Cache.CacheSnapshot? {
            return editor.commit()?.let { SnapshotImpl(it) }
        }
    }

    private class SnapshotImpl(private val snapshot: DiskLruCache.DiskSnapshot) : Cache.CacheSnapshot {
        override val metadata: Path
            get() = snapshot.file(0)

        override val data: Path
            get() = snapshot.file(1)

        override fun close() {
            snapshot.close()
        }

        override fun edit(): Cache.CacheEditor? {
            return snapshot.edit()?.let { EditorImpl(it) }
        }
    }

    companion object
}
