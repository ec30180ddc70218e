package app.auth2

import android.content.Context

internal class AppInitializer {
    internal companion object {
        /**
         * Runs before the test-mode branch, which only chooses the argument passed to the same
         * call chain.
         */
        fun initialize(context: Context) {
            com.google.firebase.f_2.s(context)

            // Test mode is set up with a different instance.
            if (FeatureToggles.isTestMode) {
                w9.e_2.c().e(ca.b_2.b())
            } else {
                w9.e_2.c().e(x9.a_2.b())
            }
        }
    }
}
