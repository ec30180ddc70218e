// Stand-in for Firebase App Check's Play Integrity provider
// (com.google.firebase:firebase-appcheck-playintegrity): PlayIntegrityAppCheckProviderFactory.
package com.google.firebase.appcheck.playintegrity

import com.google.firebase.appcheck.AppCheckProviderFactory

/**
 * Empty body, unlike the real factory: creates no provider.
 */
class PlayIntegrityAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    companion object {
        private val instance = PlayIntegrityAppCheckProviderFactory()

        @JvmStatic
        fun getInstance(): PlayIntegrityAppCheckProviderFactory = instance
    }
}
