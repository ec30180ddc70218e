/*
 * Chooses the initial purchases state by build type and tests for a free user: offerings present,
 * not premium and not undefined.
 */
package app.auth2

import app.auth2.PurchasesService.PurchasesServiceData

internal fun currentState(): PurchasesServiceData =
    initialState()

private fun initialState(): PurchasesServiceData =
    if (FeatureToggles.isDebugBuild) {
        PurchasesServiceData.defaultState()
    } else {
        PurchasesServiceData.undefinedState()
    }

/**
 * The undefined initial state of a release build is never counted as free.
 */
internal fun PurchasesServiceData.isFreeUser(): Boolean =
    hasOfferings && !premium && !isUndefined
