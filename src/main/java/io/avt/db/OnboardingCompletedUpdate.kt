/*
 * Returns an update that copies AppState with onboarding marked completed.
 */
package io.avt.db

import io.avt.presentation.state.AppState

internal fun onboardingCompletedUpdate(): suspend (AppState) -> AppState = {
    it.toBuilder()
        .setOnboardingCompleted(true)
        .build()
}
