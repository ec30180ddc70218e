// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck): FirebaseAppCheck and
// AppCheckProviderFactory. Nothing here calls a backend that checks tokens, so installing a factory
// only keeps it and logs which one it is.
package com.google.firebase.appcheck

import android.util.Log
import com.google.firebase.FirebaseApp
import java.util.IdentityHashMap

interface AppCheckProviderFactory

class FirebaseAppCheck private constructor(private val app: FirebaseApp) {
    @Volatile
    private var providerFactory: AppCheckProviderFactory? = null

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
        Log.d(TAG, "App Check provider factory for ${app.name}: ${factory.javaClass.simpleName}")
    }

    companion object {
        private const val TAG = "FirebaseAppCheck"
        private val instances = IdentityHashMap<FirebaseApp, FirebaseAppCheck>()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck {
            val app = FirebaseApp.getInstance()
            return synchronized(instances) { instances.getOrPut(app) { FirebaseAppCheck(app) } }
        }
    }
}
