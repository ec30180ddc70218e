/*
 * ViewModel that exposes PurchasesService.stateFlow directly as purchaseState and adds no logic of
 * its own.
 */
package io.avt.presentation.paywall

import androidx.lifecycle.ViewModel
import app.auth2.PurchasesService
import javax.inject.Inject

class PaywallViewModel @Inject constructor(
    private val purchasesService: PurchasesService,
) : ViewModel() {

    val purchaseState = purchasesService.stateFlow

}
