// Stand-in for Firebase App Check's debug provider (com.google.firebase:firebase-appcheck-debug):
// DebugAppCheckProviderFactory.
package com.google.firebase.appcheck.debug

import com.google.firebase.appcheck.AppCheckProviderFactory

/**
 * Empty body, unlike the real factory: creates no provider.
 */
class DebugAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    companion object {
        private val instance = DebugAppCheckProviderFactory()

        @JvmStatic
        fun getInstance(): DebugAppCheckProviderFactory = instance
    }
}
