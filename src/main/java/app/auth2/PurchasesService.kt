/*
 * Wraps the RevenueCat Purchases SDK and exposes the user's premium status as a state flow. The
 * flow starts from currentState, which depends on the build type. login configures the SDK on the
 * first call and logs in on later calls. After that it loads the offerings and customer info and
 * installs a listener that keeps the state current. Every state is rebuilt from a CustomerInfo
 * together with the offerings flag captured at login.
 */
package app.auth2

import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitLogIn
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class PurchasesService @Inject constructor(
    private val context: Context
) {
    private val logger by lazy { LoggerInitializer() }

    /**
     * Until a login succeeds, this is the undefined state in release builds and the default
     * free-user state in debug builds.
     */
    private val state: MutableStateFlow<PurchasesServiceData> =
        MutableStateFlow(currentState())

    val stateFlow: StateFlow<PurchasesServiceData> =
        state

    private fun configure(appUserId: String?) {
        if (FeatureToggles.isDebugBuild) {
            Purchases.logLevel = LogLevel.DEBUG
        } else {
            Purchases.logLevel = LogLevel.WARN
        }

        val configuration = PurchasesConfiguration.Builder(context, "YOUR_REVENUECAT_API_KEY")
            .apply {
                // appUserID is set only for a non-null id, and login always passes one.
                appUserId?.also { id ->
                    this.appUserID(id)
                }
            }.build()

        Purchases.configure(configuration)
    }

    /**
     * Must follow a successful configure or logIn, because it reads Purchases.sharedInstance.
     * hasOfferings is true when at least one offering exists, and it stays fixed for every later
     * listener update.
     */
    private suspend fun initDataFlow() {
        val offerings = Purchases.sharedInstance.awaitOfferings()
        val hasOfferings = offerings.all.isNotEmpty()

        state.value = Purchases.sharedInstance.awaitCustomerInfo().toPurchasesState(hasOfferings)

        // Assigning the listener replaces the one from any earlier login.
        Purchases.sharedInstance.updatedCustomerInfoListener =
            UpdatedCustomerInfoListener { customerInfo ->
                onCustomerInfoUpdated(hasOfferings, customerInfo)
            }
    }

    private fun onCustomerInfoUpdated(
        hasOfferings: Boolean,
        customerInfo: CustomerInfo
    ) {
        state.value = customerInfo.toPurchasesState(hasOfferings)
    }

    /**
     * For example, an active "premium" entitlement gives premium true together with its expiration
     * date. isAnonymous is read from the SDK each time a state is built.
     */
    private fun CustomerInfo.toPurchasesState(hasOfferings: Boolean): PurchasesServiceData {
        val customerInfo = this
        // With no "premium" entitlement, premium is false and premiumExpirationDate is null.
        val premiumEntitlement = customerInfo.entitlements["premium"]

        return PurchasesServiceData(
            isUndefined = false,
            premium = premiumEntitlement?.isActive ?: false,
            isAnonymous = Purchases.sharedInstance.isAnonymous,
            premiumExpirationDate = premiumEntitlement?.expirationDate,
            hasOfferings = hasOfferings
        )
    }

    /**
     * An exception from either branch is caught, logged and returned as a failed Result, and
     * initDataFlow is then skipped. An exception thrown inside initDataFlow is outside runCatching
     * and leaves login.
     */
    suspend fun login(appUserId: String): Result<Any> =
        runCatching {
            if (Purchases.isConfigured) {
                Purchases.sharedInstance.awaitLogIn(appUserId)
            } else {
                // The first login configures the SDK with this user id instead of calling logIn.
                configure(appUserId)
            }
        }.onSuccess {
            initDataFlow()
        }.onFailure { throwable ->
            logger.error("Failed to log in with Purchases", throwable)
        }

    /**
     * isUndefined marks a state built before any customer info was loaded. The companion returns
     * the same shared instances on every call.
     */
    data class PurchasesServiceData(
        val isUndefined: Boolean,
        val premium: Boolean,
        val isAnonymous: Boolean,
        val premiumExpirationDate: Date?,
        val hasOfferings: Boolean
    ) {
        companion object {
            private val undefinedData = PurchasesServiceData(
                isUndefined = true,
                premium = false,
                isAnonymous = true,
                premiumExpirationDate = null,
                hasOfferings = false
            )

            private val defaultData = PurchasesServiceData(
                isUndefined = false,
                premium = false,
                isAnonymous = true,
                premiumExpirationDate = null,
                hasOfferings = true
            )

            fun undefinedState(): PurchasesServiceData = undefinedData

            fun defaultState(): PurchasesServiceData = defaultData
        }
    }

    companion object
}
