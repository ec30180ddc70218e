// Part of the Firebase Realtime Database stand-in: the in-process JSON tree behind one
// FirebaseDatabase, its writes (server values resolved on write) and its value and child listeners.
// Listeners are called on the main looper, as the real client calls them.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import java.util.TreeMap

/**
 * Nodes are immutable once stored: a map node is a TreeMap<String, Any> in key order, a leaf is a
 * String, Long, Double or Boolean; an empty map is stored as no node at all.
 */
internal class LocalTree {
    private var root: Any? = null
    private val info: Any = TreeMap<String, Any>(keyOrder).apply { put("connected", true) }
    private val registrations = mutableListOf<Registration>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private abstract class Registration(val reference: DatabaseReference) {
        @Volatile
        var active = true
        var last: Any? = null
    }

    private class ValueRegistration(
        reference: DatabaseReference,
        val listener: ValueEventListener,
        val single: Boolean
    ) : Registration(reference)

    private class ChildRegistration(
        reference: DatabaseReference,
        val listener: ChildEventListener
    ) : Registration(reference)

    @Synchronized
    fun read(path: List<String>): Any? =
        if (path.firstOrNull() == INFO) nodeAt(info, path.drop(1)) else nodeAt(root, path)

    /**
     * Applies all writes at once (a multi-path update is atomic), then tells the listeners whose
     * data changed.
     */
    @Synchronized
    fun write(writes: List<Pair<List<String>, Any?>>) {
        var newRoot = root
        for ((path, value) in writes) {
            if (path.firstOrNull() == INFO) {
                throw DatabaseException("Invalid write location: /${path.joinToString("/")}")
            }
            newRoot = replaced(newRoot, path, normalize(value, nodeAt(newRoot, path), path))
        }
        root = newRoot
        for (registration in registrations.toList()) {
            val now = read(registration.reference.path)
            if (now != registration.last) {
                val before = registration.last
                registration.last = now
                post(registration, before, now)
            }
        }
    }

    @Synchronized
    fun addValueListener(reference: DatabaseReference, listener: ValueEventListener, single: Boolean) {
        val registration = ValueRegistration(reference, listener, single)
        registration.last = read(reference.path)
        if (!single) registrations.add(registration)
        post(registration, null, registration.last)
    }

    @Synchronized
    fun addChildListener(reference: DatabaseReference, listener: ChildEventListener) {
        val registration = ChildRegistration(reference, listener)
        registration.last = read(reference.path)
        registrations.add(registration)
        post(registration, null, registration.last)
    }

    @Synchronized
    fun removeListener(reference: DatabaseReference, listener: Any) {
        registrations.removeAll { registration ->
            val same = registration.reference.path == reference.path && when (registration) {
                is ValueRegistration -> registration.listener === listener
                is ChildRegistration -> registration.listener === listener
                else -> false
            }
            if (same) registration.active = false
            same
        }
    }

    private fun post(registration: Registration, before: Any?, now: Any?) {
        val reference = registration.reference
        mainHandler.post {
            if (!registration.active) return@post
            when (registration) {
                is ValueRegistration -> {
                    if (registration.single) registration.active = false
                    registration.listener.onDataChange(DataSnapshot(reference, now))
                }
                is ChildRegistration -> {
                    val old = childrenOf(before)
                    val new = childrenOf(now)
                    for ((key, value) in old) {
                        if (key !in new) {
                            registration.listener.onChildRemoved(DataSnapshot(reference.child(key), value))
                        }
                    }
                    var previousKey: String? = null
                    for ((key, value) in new) {
                        val oldValue = old[key]
                        if (oldValue == null) {
                            registration.listener.onChildAdded(DataSnapshot(reference.child(key), value), previousKey)
                        } else if (oldValue != value) {
                            registration.listener.onChildChanged(DataSnapshot(reference.child(key), value), previousKey)
                        }
                        previousKey = key
                    }
                }
            }
        }
    }

    private fun replaced(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val map = TreeMap<String, Any>(keyOrder)
        childrenOf(node).let { map.putAll(it) }
        val child = replaced(map[path[0]], path.drop(1), value)
        if (child == null) map.remove(path[0]) else map[path[0]] = child
        return if (map.isEmpty()) null else map
    }

    /**
     * Turns a written value into stored nodes. A server value ({".sv": …}) is resolved here
     * against the node it replaces.
     */
    private fun normalize(value: Any?, old: Any?, path: List<String>): Any? = when (value) {
        // Any other class, a bean among them, throws below, while the real client writes a bean's
        // public getters and fields as a map.
        null -> null
        is String, is Boolean -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Double, is Float -> wholeToLong((value as Number).toDouble())
        is Map<*, *> -> if (value.size == 1 && value.containsKey(ServerValue.KEY)) {
            resolveServerValue(value[ServerValue.KEY], old, path)
        } else {
            // Keys of any type pass through toString(), while the real client refuses a map whose
            // keys are not strings.
            normalizeChildren(value.entries.map { it.key.toString() to it.value }, old, path)
        }
        is List<*> -> normalizeChildren(value.mapIndexed { index, item -> index.toString() to item }, old, path)
        else -> throw DatabaseException(
            "Unsupported value of type ${value.javaClass.name} at /${path.joinToString("/")}"
        )
    }

    private fun normalizeChildren(entries: List<Pair<String, Any?>>, old: Any?, path: List<String>): Any? {
        val oldChildren = childrenOf(old)
        val map = TreeMap<String, Any>(keyOrder)
        // Keys are not checked here, while the real client refuses keys that contain ".", "#",
        // "$", "[" or "]".
        for ((key, item) in entries) {
            normalize(item, oldChildren[key], path + key)?.let { map[key] = it }
        }
        return if (map.isEmpty()) null else map
    }

    private fun resolveServerValue(serverValue: Any?, old: Any?, path: List<String>): Any {
        // Reads the device clock, while the real database resolves a timestamp to the server's
        // time.
        if (serverValue == ServerValue.TIMESTAMP_NAME) return System.currentTimeMillis()
        val delta = (serverValue as? Map<*, *>)?.get(ServerValue.INCREMENT_NAME) as? Number
            ?: throw DatabaseException("Invalid server value at /${path.joinToString("/")}")
        return when {
            old !is Number -> normalize(delta, null, path)!!
            old is Long && delta !is Double && delta !is Float -> old + delta.toLong()
            else -> wholeToLong(old.toDouble() + delta.toDouble())
        }
    }

    private fun wholeToLong(value: Double): Any =
        if (value == Math.rint(value) && value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) value.toLong() else value

    private companion object {
        const val INFO = ".info"
    }
}

/** Children of a stored node in key order; a leaf or no node has none. */
@Suppress("UNCHECKED_CAST")
internal fun childrenOf(node: Any?): Map<String, Any> = node as? Map<String, Any> ?: emptyMap()

internal fun nodeAt(node: Any?, path: List<String>): Any? =
    path.fold(node) { current, key -> childrenOf(current)[key] }

/** Keys that are 32-bit integers come first in numeric order, then the others as strings. */
internal val keyOrder = Comparator<String> { a, b ->
    val intA = a.toIntOrNull()?.takeIf { it.toString() == a }
    val intB = b.toIntOrNull()?.takeIf { it.toString() == b }
    when {
        intA != null && intB != null -> intA.compareTo(intB)
        intA != null -> -1
        intB != null -> 1
        else -> a.compareTo(b)
    }
}
