// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): ServerValue, the
// placeholders that the tree resolves when they are written ({".sv": "timestamp"} becomes the time
// in milliseconds, {".sv": {"increment": n}} the number stored there plus n).
package com.google.firebase.database

object ServerValue {
    internal const val KEY = ".sv"
    internal const val TIMESTAMP_NAME = "timestamp"
    internal const val INCREMENT_NAME = "increment"

    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(KEY to TIMESTAMP_NAME)

    @JvmStatic
    fun increment(delta: Long): Any = mapOf(KEY to mapOf(INCREMENT_NAME to delta))
}
