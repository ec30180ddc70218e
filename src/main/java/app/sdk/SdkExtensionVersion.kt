/*
 * Reports the SDK extension version for one extension. It returns 0 below API 30, where
 * SdkExtensions is unavailable.
 */
package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object SdkExtensionVersion {

    fun getExtensionVersion(): Int {
        return if (Build.VERSION.SDK_INT >= 30) ExtensionHolder.getExtensionVersion() else 0
    }

    @RequiresApi(30)
    private object ExtensionHolder {
        // 1000000 is SdkExtensions.AD_SERVICES
        fun getExtensionVersion(): Int = SdkExtensions.getExtensionVersion(1000000)
    }
}
