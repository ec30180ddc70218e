// Stand-in for RevenueCat (com.revenuecat.purchases:purchases): UpdatedCustomerInfoListener, told
// when the customer's entitlements change.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo

fun interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}
