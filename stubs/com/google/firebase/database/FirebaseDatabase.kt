// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): FirebaseDatabase.
// Every database URL of a FirebaseApp gets one in-process JSON tree (LocalTree); nothing leaves the
// process and nothing is kept after it ends. ".info/connected" always reads true.
package com.google.firebase.database

import com.google.firebase.FirebaseApp
import java.util.IdentityHashMap

class FirebaseDatabase private constructor(internal val url: String) {
    internal val tree = LocalTree()

    @Volatile
    private var used = false

    val reference: DatabaseReference
        get() = getReference("")

    fun getReference(path: String): DatabaseReference {
        used = true
        return DatabaseReference(this, splitPath(path))
    }

    /**
     * The tree lives in memory for the whole process, so there is nothing more to switch on; like
     * the real one, the call is refused once the instance has handed out a reference.
     */
    fun setPersistenceEnabled(isEnabled: Boolean) {
        if (used) {
            throw DatabaseException(
                "Calls to setPersistenceEnabled() must be made before any other usage of " +
                    "FirebaseDatabase instance."
            )
        }
    }

    companion object {
        // keyed by the FirebaseApp object itself, so a re-created default app starts on an empty tree
        private val instances = IdentityHashMap<FirebaseApp, MutableMap<String, FirebaseDatabase>>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase {
            val app = FirebaseApp.getInstance()
            val key = url.trimEnd('/')
            return synchronized(instances) {
                instances.getOrPut(app) { HashMap() }.getOrPut(key) { FirebaseDatabase(key) }
            }
        }
    }
}

internal fun splitPath(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }
