/*
 * Starts Firebase for the given context, then installs an App Check provider factory: the debug
 * factory when FeatureToggles.isTestMode is set, and the Play Integrity factory otherwise.
 */
package app.auth2

import android.content.Context

internal class AppInitializer {
    internal companion object {
        fun initialize(context: Context) {
            // This must run before the App Check calls below, because
            // FirebaseAppCheck.getInstance() uses the default FirebaseApp.
            com.google.firebase.FirebaseApp.initializeApp(context)

            // Test mode is set up with a different instance.
            if (FeatureToggles.isTestMode) {
                com.google.firebase.appcheck.FirebaseAppCheck.getInstance().installAppCheckProviderFactory(com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory.getInstance())
            } else {
                com.google.firebase.appcheck.FirebaseAppCheck.getInstance().installAppCheckProviderFactory(com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory.getInstance())
            }
        }
    }
}
