// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): FirebaseStorage. Objects are
// files under one root folder, named by the system property "stubs.storage.root" (read at each
// call); without it, the folder stubs/storage of the working directory, which holds the sample
// data. Every bucket reads and writes the same root: the object path is the file's path under it.
package com.google.firebase.storage

import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseStorage private constructor(internal val bucketUrl: String) {
    val reference: StorageReference
        get() = StorageReference(this, emptyList())

    internal fun root(): File = File(System.getProperty(ROOT_PROPERTY) ?: DEFAULT_ROOT).absoluteFile

    companion object {
        const val ROOT_PROPERTY = "stubs.storage.root"
        private const val DEFAULT_ROOT = "stubs/storage"
        private val instances = HashMap<String, FirebaseStorage>()

        @JvmStatic
        fun getInstance(app: FirebaseApp, url: String): FirebaseStorage = synchronized(instances) {
            instances.getOrPut(app.name + " " + url) { FirebaseStorage(url) }
        }
    }
}
