// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): StorageException, the
// failure of a download or upload Task.
package com.google.firebase.storage

import com.google.firebase.FirebaseException

class StorageException internal constructor(message: String, val errorCode: Int) : FirebaseException(message) {
    companion object {
        const val ERROR_UNKNOWN = -13000
        const val ERROR_OBJECT_NOT_FOUND = -13010
    }
}
