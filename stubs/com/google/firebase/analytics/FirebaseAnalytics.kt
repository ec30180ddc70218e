// Stand-in for Google Analytics for Firebase (com.google.firebase:firebase-analytics):
// FirebaseAnalytics. Each event is written to the log (tag "FirebaseAnalytics") with its parameters.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {
        @Suppress("DEPRECATION")
        val parameters = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" } ?: ""
        Log.i(TAG, "Logging event: $name {$parameters}")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
