// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): StorageReference, one object
// path, read and written as a file under the storage root (see FirebaseStorage). The file work is
// done in the call, so the returned Tasks are already complete.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    private val path: List<String>
) {
    fun child(pathString: String): StorageReference =
        StorageReference(storage, path + pathString.split('/').filter { it.isNotEmpty() })

    /** Fails when there is no such object or it is larger than maxDownloadSizeBytes. */
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> {
        val file = file()
        return when {
            !file.isFile -> Tasks.forException(notFound())
            file.length() > maxDownloadSizeBytes -> Tasks.forException(
                StorageException(
                    "The object at ${describe()} is ${file.length()} bytes, more than the " +
                        "$maxDownloadSizeBytes allowed.",
                    StorageException.ERROR_UNKNOWN
                )
            )
            else -> runCatching { file.readBytes() }.fold(
                { Tasks.forResult(it) },
                { Tasks.forException(StorageException("Reading ${describe()} failed: $it", StorageException.ERROR_UNKNOWN)) }
            )
        }
    }

    /** A file: URI of the object, which the app's players and loaders can open. */
    val downloadUrl: Task<Uri>
        get() {
            val file = file()
            return if (file.isFile) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(notFound())
        }

    fun putBytes(bytes: ByteArray): Task<Void> {
        val file = file()
        return runCatching {
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
        }.fold(
            { Tasks.forResult(null) },
            { Tasks.forException(StorageException("Writing ${describe()} failed: $it", StorageException.ERROR_UNKNOWN)) }
        )
    }

    private fun file(): File = File(storage.root(), path.joinToString(File.separator))

    private fun describe(): String = storage.bucketUrl.trimEnd('/') + "/" + path.joinToString("/")

    private fun notFound() =
        StorageException("Object does not exist at location ${describe()}.", StorageException.ERROR_OBJECT_NOT_FOUND)
}
