// Stand-in for RevenueCat (com.revenuecat.purchases:purchases): Purchases and its configuration.
// There is no store here: every user is unpaid, with no active entitlement, while the one offering
// ("default") stays on sale. Only test code may change that, through activeEntitlementsForTesting.
package com.revenuecat.purchases

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import java.util.UUID

/**
 * Keeps one configured instance in the process, whose user ID comes from configure or logIn;
 * unlike RevenueCat, which asks its servers and the store, offerings are always the fixed
 * "default" one and entitlements come only from activeEntitlementsForTesting.
 */
class Purchases private constructor(appUserID: String?) {
    @Volatile
    var appUserID: String = appUserID ?: newAnonymousId()
        private set

    val isAnonymous: Boolean
        get() = appUserID.startsWith(ANONYMOUS_PREFIX)

    @Volatile
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    internal val offerings: Offerings
        get() = Offerings(mapOf(DEFAULT_OFFERING to Offering(DEFAULT_OFFERING)))

    internal val customerInfo: CustomerInfo
        get() = CustomerInfo(
            EntitlementInfos(activeEntitlementsForTesting.associateWith { EntitlementInfo(it, isActive = true, expirationDate = null) })
        )

    internal fun logIn(newAppUserID: String): LogInResult {
        appUserID = newAppUserID
        // created is true only the first time this process sees the ID through configure or logIn,
        // not decided by a backend as in RevenueCat.
        val created = synchronized(knownUsers) { knownUsers.add(newAppUserID) }
        debug("Logged in as $newAppUserID")
        return LogInResult(customerInfo, created)
    }

    companion object {
        private const val TAG = "Purchases"
        private const val ANONYMOUS_PREFIX = "\$RCAnonymousID:"
        private const val DEFAULT_OFFERING = "default"
        private val knownUsers = HashSet<String>()
        private val mainHandler = Handler(Looper.getMainLooper())

        @Volatile
        private var instance: Purchases? = null

        @JvmStatic
        var logLevel: LogLevel = LogLevel.WARN

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            val purchases = Purchases(configuration.appUserID)
            synchronized(knownUsers) { knownUsers.add(purchases.appUserID) }
            instance = purchases
            debug("Configured for ${purchases.appUserID}")
            return purchases
        }

        /**
         * The entitlements that are active for every user; empty (unpaid) unless a test sets it.
         * Setting it tells the configured instance's listener, as a purchase would.
         */
        @VisibleForTesting
        @JvmStatic
        var activeEntitlementsForTesting: Set<String> = emptySet()
            set(value) {
                field = value
                instance?.let { purchases ->
                    val customerInfo = purchases.customerInfo
                    mainHandler.post { purchases.updatedCustomerInfoListener?.onReceived(customerInfo) }
                }
            }

        private fun newAnonymousId() = ANONYMOUS_PREFIX + UUID.randomUUID().toString().replace("-", "")

        private fun debug(message: String) {
            if (logLevel == LogLevel.DEBUG) Log.d(TAG, message)
        }
    }
}

class PurchasesConfiguration private constructor(internal val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?): Builder = apply { this.appUserID = appUserID }

        fun build(): PurchasesConfiguration = PurchasesConfiguration(appUserID)
    }
}

enum class LogLevel {
    DEBUG,
    WARN
}
