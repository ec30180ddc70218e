/*
 * Suspending wrappers for Firebase Storage: await turns a Play services Task into a coroutine
 * result or exception, and each FirebaseStorage extension resolves a path under the root
 * reference, starts its operation and awaits it.
 */
package io.avt.backend

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FirebaseStorage
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun <T> Task<T>.await(): T =
    suspendCoroutine { continuation ->
        addOnSuccessListener { result ->
            continuation.resume(result)
        }.addOnFailureListener { exception ->
            continuation.resumeWithException(exception)
        }
    }


suspend fun FirebaseStorage.downloadFile(path: String): ByteArray {
    val storageRef = reference
    val fileRef = storageRef.child(path)
    // getBytes caps the download at 1024 * 1024 bytes; a larger file fails the task, and await
    // rethrows that failure.
    return fileRef.getBytes(1024 * 1024).await()
}

suspend fun FirebaseStorage.getUrl(path: String): Uri {
    val storageRef = reference
    val fileRef = storageRef.child(path)
    return fileRef.downloadUrl.await()
}

suspend fun FirebaseStorage.uploadFile(path: String, rawData: ByteArray) {
    val storageRef = reference
    val fileRef = storageRef.child(path)
    fileRef.putBytes(rawData).await()
}
