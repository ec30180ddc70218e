package app.cache

import coil.disk.DiskCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

/**
 * A size-bounded store that drops the least recently used entries, kept by Coil's disk cache in
 * directory. Each entry holds two files: file 0 is the metadata, file 1 the data. Coil keeps its
 * own journal version, so appVersion and valueCount are not stored.
 */
@Suppress("UNUSED_PARAMETER")
class DiskLruCache(
    fileSystem: FileSystem,
    directory: Path,
    appVersion: Int,
    valueCount: Int,
    maxSize: Long,
    ioDispatcher: CoroutineDispatcher,
) {
    private val cache = DiskCache.Builder()
        .fileSystem(fileSystem)
        .directory(directory)
        .maxSizeBytes(maxSize)
        .cleanupDispatcher(ioDispatcher)
        .build()

    fun edit(key: String): DiskEditor? = cache.openEditor(key)?.let { DiskEditor(it) }

    fun get(key: String): DiskSnapshot? = cache.openSnapshot(key)?.let { DiskSnapshot(it) }

    class DiskEditor internal constructor(private val editor: DiskCache.Editor) {
        fun file(index: Int): Path = if (index == 0) editor.metadata else editor.data

        fun commit(): DiskSnapshot? = editor.commitAndOpenSnapshot()?.let { DiskSnapshot(it) }

        fun abort() {
            editor.abort()
        }
    }

    class DiskSnapshot internal constructor(private val snapshot: DiskCache.Snapshot) {
        fun file(index: Int): Path = if (index == 0) snapshot.metadata else snapshot.data

        fun close() {
            snapshot.close()
        }

        fun edit(): DiskEditor? = snapshot.closeAndOpenEditor()?.let { DiskEditor(it) }
    }
}
