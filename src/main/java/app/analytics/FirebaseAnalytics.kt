/*
 * Lazily creates and caches a single FirebaseAnalytics instance from the default app's context,
 * and exposes it as an extension property on Firebase.
 */
package app.analytics

import app.firebase.app as defaultApp
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.Volatile

@Volatile
private var firebaseAnalyticsInstance: FirebaseAnalytics? = null
private val lock = Any()

val Firebase.firebaseAnalytics: FirebaseAnalytics
    get() = firebaseAnalyticsInstance ?: synchronized(lock) {
        // The second check under the lock stops concurrent first callers from creating duplicate
        // instances.
        firebaseAnalyticsInstance ?: FirebaseAnalytics.getInstance(Firebase.defaultApp.applicationContext).also { firebaseAnalyticsInstance = it }
    }
