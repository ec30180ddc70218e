/*
 * Holds build-wide flags: isEnabled is fixed to true, so isDisabled is always false, and the three
 * debug flags all mirror BuildConfig.DEBUG.
 */
package app.auth2

import io.avt.BuildConfig

class FeatureToggles {
    companion object {
        fun isEnabled(): Boolean = true

        fun isDisabled(): Boolean = !isEnabled()

        val isDebugBuild: Boolean = BuildConfig.DEBUG

        val isTestMode: Boolean = BuildConfig.DEBUG

        fun isDeveloperMode(): Boolean = BuildConfig.DEBUG
    }
}
