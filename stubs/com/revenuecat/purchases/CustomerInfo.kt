// Stand-in for RevenueCat (com.revenuecat.purchases:purchases): the data it answers with
// (CustomerInfo, EntitlementInfos, EntitlementInfo, Offerings, Offering, LogInResult) and the
// suspending calls awaitOfferings, awaitCustomerInfo and awaitLogIn.
package com.revenuecat.purchases

import java.util.Date

class CustomerInfo internal constructor(val entitlements: EntitlementInfos)

class EntitlementInfos internal constructor(val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo internal constructor(
    val identifier: String,
    val isActive: Boolean,
    val expirationDate: Date?
)

class Offerings internal constructor(val all: Map<String, Offering>)

class Offering internal constructor(val identifier: String)

class LogInResult internal constructor(val customerInfo: CustomerInfo, val created: Boolean)

suspend fun Purchases.awaitOfferings(): Offerings = offerings

suspend fun Purchases.awaitCustomerInfo(): CustomerInfo = customerInfo

suspend fun Purchases.awaitLogIn(appUserID: String): LogInResult = logIn(appUserID)
