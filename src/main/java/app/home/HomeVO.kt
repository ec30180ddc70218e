/*
 * Groups the home screen's selected tab, the vocabulary flag and the purchase data into one value.
 */
package app.home

import app.auth2.PurchasesService.PurchasesServiceData

data class HomeVO(
    val selectedTab: HomeTab,
    val isVocabularyEnabled: Boolean,
    val purchasesServiceData: PurchasesServiceData
)
