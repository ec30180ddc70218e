// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): DatabaseReference,
// a location in the in-process tree of its FirebaseDatabase. Writes are applied at once, so their
// Tasks are already complete.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    internal val path: List<String>
) {
    /** The last path segment; null at the root. */
    val key: String?
        get() = path.lastOrNull()

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + splitPath(pathString))

    /** A child under a new key that orders after every key this process pushed before. */
    fun push(): DatabaseReference = child(PushIds.next())

    fun setValue(value: Any?): Task<Void> {
        database.tree.write(listOf(path to value))
        return Tasks.forResult(null)
    }

    /** Each key may be a relative path; all the children are written in one step. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        database.tree.write(update.map { (childPath, value) -> path + splitPath(childPath) to value })
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void> = setValue(null)

    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(this, database.tree.read(path)))

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.tree.addValueListener(this, listener, single = false)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        database.tree.addValueListener(this, listener, single = true)
    }

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        database.tree.addChildListener(this, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.tree.removeListener(this, listener)
    }

    fun removeEventListener(listener: ChildEventListener) {
        database.tree.removeListener(this, listener)
    }

    override fun toString(): String = database.url + "/" + path.joinToString("/")
}
