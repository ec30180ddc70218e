// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): DataSnapshot, an
// immutable copy of the data at one location. getValue maps it to String/Long/Double/Boolean,
// numbers of other widths, maps, lists and bean classes (see ValueMapper).
package com.google.firebase.database

import java.util.TreeMap

class DataSnapshot internal constructor(
    private val reference: DatabaseReference,
    private val data: Any?
) {
    val key: String?
        get() = reference.key

    /** The data as plain maps and values, null when there is none. */
    val value: Any?
        get() = ValueMapper.convert(data, Any::class.java)

    fun exists(): Boolean = data != null

    fun child(path: String): DataSnapshot =
        DataSnapshot(reference.child(path), nodeAt(data, splitPath(path)))

    fun hasChild(path: String): Boolean = nodeAt(data, splitPath(path)) != null

    /** The direct children in key order. */
    val children: Iterable<DataSnapshot>
        get() = TreeMap(childrenOf(data)).map { (key, value) -> DataSnapshot(reference.child(key), value) }

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = ValueMapper.convert(data, valueType) as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(typeIndicator: GenericTypeIndicator<T>): T? =
        ValueMapper.convert(data, typeIndicator.type()) as T?

    override fun toString(): String = "DataSnapshot { key = $key, value = $data }"
}
